/*
 * Loads notices for an activity-scoped presenter. getNotice asks the repository manager for the
 * Api Retrofit service and returns its getNotice call, which yields a list of SystemTipBean. Gson
 * and Application are injected into fields after construction and set to null in onDestroy.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.taltevan.app.Bean.SystemTipBean;
import com.taltevan.app.mvp.contract.SystemTipContract;
import com.taltevan.app.net.Api;
import com.taltevan.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SystemTipModel extends BaseModel implements SystemTipContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SystemTipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<SystemTipBean>>> getNotice(String token, int page) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getNotice(token, page);
    }
}
