/*
 * Fetches person data for a fragment-scoped presenter. personData asks the repository manager for
 * the Api Retrofit service and returns that service's personData call. Gson and Application reach
 * the model through field injection after it is built, and onDestroy clears them.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.taltevan.app.Bean.PersonDataBean;
import com.taltevan.app.mvp.contract.MinePageContract;
import com.taltevan.app.net.Api;
import com.taltevan.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MinePageModel extends BaseModel implements MinePageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MinePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<PersonDataBean>> personData(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).personData(map);
    }
}
