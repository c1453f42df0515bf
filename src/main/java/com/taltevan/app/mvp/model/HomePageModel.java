/*
 * Supplies the fragment-scoped home screen with network data by obtaining the Api Retrofit service
 * from the repository manager and returning its Observable, once for the main page and once for a
 * page of notices; Gson and Application are field-injected and released in onDestroy.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.taltevan.app.Bean.SystemTipBean;
import com.taltevan.app.Bean.homepage.MainPageResponse;
import com.taltevan.app.mvp.contract.HomePageContract;
import com.taltevan.app.net.Api;
import com.taltevan.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class HomePageModel extends BaseModel implements HomePageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the injected fields drops this model's references to Gson and the Application
        // once the base cleanup has run.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<MainPageResponse>> mainPage() {
        return mRepositoryManager.obtainRetrofitService(Api.class).mainPage();
    }

    @Override
    public Observable<BaseResponse<List<SystemTipBean>>> getNotice(String token, int page) {
        // token and page go to Api.getNotice unchanged, and no paging state is kept here.
        return mRepositoryManager.obtainRetrofitService(Api.class).getNotice(token, page);
    }
}
