/*
 * Loads pages of system notices for an activity-scoped screen. getNotice asks the model for one
 * page using the given token, retries failures, and hands the list to the view through
 * Transformer's lifecycle-bound schedulers. The loading indicator is shown before the request and
 * hidden after either a result or an error. The four objects assigned after construction are
 * released in onDestroy.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.BasePresenter;
import com.taltevan.app.Bean.SystemTipBean;
import com.taltevan.app.mvp.contract.SystemTipContract;
import com.taltevan.app.net.CommSubscriber;
import com.taltevan.app.net.Transformer;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @Description 系统公告
 */
@ActivityScope
public class SystemTipPresenter extends BasePresenter<SystemTipContract.Model, SystemTipContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SystemTipPresenter(SystemTipContract.Model model, SystemTipContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getNotice(String token, int page) {
        mRootView.showLoading();
        // Up to three retries one second apart. The view must implement Lifecycleable or the cast
        // fails before subscription, and the page number is forwarded unchanged, so the caller
        // tracks paging.
        mModel.getNotice(token, page).retryWhen(new RetryWithDelay(3, 1)).compose(Transformer.<List<SystemTipBean>>commSchedulers((Lifecycleable) mRootView)).subscribe(new CommSubscriber<List<SystemTipBean>>(mErrorHandler) {
            @Override
            public void onNext(List<SystemTipBean> data) {
                // The loader is hidden only after the list has reached the view.
                mRootView.getNoticeSuccess(data);
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                // CommSubscriber reports the failure through mErrorHandler; the loader is hidden
                // here since no list will arrive.
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }
}
