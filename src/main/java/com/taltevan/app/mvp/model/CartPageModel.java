/*
 * Fetches cart data for a fragment-scoped screen by asking the repository manager for the Api
 * Retrofit service and returning its cartData Observable; Gson and Application are injected as
 * fields and cleared on destroy.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.taltevan.app.Bean.cart.CartBean;
import com.taltevan.app.mvp.contract.CartPageContract;
import com.taltevan.app.net.Api;
import com.taltevan.app.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CartPageModel extends BaseModel implements CartPageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CartPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<CartBean>>> cartData(Map<String, String> map) {
        // The map goes to Api.cartData untouched, so the caller builds all request parameters.
        return mRepositoryManager.obtainRetrofitService(Api.class).cartData(map);
    }
}
