/*
 * Holds the activity-scoped message screen's model, which offers no data calls; it only receives
 * Gson and Application by field injection and clears both in onDestroy after the base cleanup.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.taltevan.app.mvp.contract.MessageContract;

import javax.inject.Inject;

@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
