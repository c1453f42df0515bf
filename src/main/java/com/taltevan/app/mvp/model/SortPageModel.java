/*
 * Supplies the SortBean list to a fragment-scoped presenter. sortData gets the Api Retrofit
 * service from the repository manager and returns its SortData call as an Observable. Gson and
 * Application are injected into fields after construction and released in onDestroy.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.taltevan.app.Bean.SortBean;
import com.taltevan.app.mvp.contract.SortPageContract;
import com.taltevan.app.net.Api;
import com.taltevan.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class SortPageModel extends BaseModel implements SortPageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SortPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<SortBean>>> sortData() {
        return mRepositoryManager.obtainRetrofitService(Api.class).SortData();
    }
}
