/*
 * Activity-scoped model that defines no data calls of its own. It passes the repository manager to
 * BaseModel, receives Gson and Application through field injection, and drops both references in
 * onDestroy once the base cleanup has finished.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.taltevan.app.mvp.contract.TransportHelperContract;

import javax.inject.Inject;

@ActivityScope
public class TransportHelperModel extends BaseModel implements TransportHelperContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TransportHelperModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
