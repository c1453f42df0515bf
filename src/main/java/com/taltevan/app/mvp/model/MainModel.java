/*
 * Serves the activity-scoped main screen by passing a string map to Api.update through the
 * repository manager's Retrofit service and returning the version info Observable; injected Gson
 * and Application are cleared in onDestroy.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.taltevan.app.Bean.VersionInfoResponse;
import com.taltevan.app.mvp.contract.MainContract;
import com.taltevan.app.net.Api;
import com.taltevan.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<VersionInfoResponse>> updateVersion(Map<String, String> map) {
        // The contract names this updateVersion while the Api method is update; the map is
        // forwarded without changes.
        return mRepositoryManager.obtainRetrofitService(Api.class).update(map);
    }

}
