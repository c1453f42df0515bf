/*
 * Presenter for the personal-centre fragment, scoped to that fragment. It fades the toolbar in as
 * the header collapses, builds the eight grid entries, and runs two requests: share data through
 * the Retrofit Api taken from the app component, and personal data through the model with retries.
 * Both requests show loading first and hide it in onNext or onError, then pass results to view
 * callbacks. Both cast mRootView to Lifecycleable for Transformer.commSchedulers, so the view must
 * implement it.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.taltevan.app.Bean.CenterShareBean;
import com.taltevan.app.Bean.MeBean;
import com.taltevan.app.Bean.PersonDataBean;
import com.taltevan.app.R;
import com.taltevan.app.mvp.contract.MinePageContract;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.net.Api;
import com.taltevan.app.net.CommSubscriber;
import com.taltevan.app.net.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @Description 个人中心
 */
@FragmentScope
public class MinePagePresenter extends BasePresenter<MinePageContract.Model, MinePageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MinePagePresenter(MinePageContract.Model model, MinePageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after BasePresenter's teardown; the request callbacks below rely on
        // mErrorHandler being set at subscribe time.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 头部折叠时渐显toolbar: fully collapsed gives alpha 1, fully expanded 0.
     */
    public void setAvatorChange(AppBarLayout appbar, Toolbar toolbar) {
        // Hidden until the first offset callback.
        toolbar.setAlpha(0);
        appbar.addOnOffsetChangedListener((layout, offset) -> {
            // The offset runs from 0 when fully expanded to -range when fully collapsed.
            int range = layout.getTotalScrollRange();
            // For example, range 300 and offset -150 give 0.5. A range of 0 would make 0/0
            // evaluate to NaN, so it maps to 0 instead.
            toolbar.setAlpha(range == 0 ? 0 : -offset / (float) range);
        });
    }

    /**
     * The eight grid cells; MinePageFragment's click switch depends on this order.
     */
    public List<MeBean> getList() {
        // A new list on every call, so callers may modify it freely.
        List<MeBean> list = new ArrayList<>();
        list.add(new MeBean(R.mipmap.mine_personal_data, "个人资料"));
        list.add(new MeBean(R.mipmap.mine_direct_member, "直推会员"));
        list.add(new MeBean(R.mipmap.mine_share, "分享赚钱"));
        list.add(new MeBean(R.mipmap.mine_address, "收货地址"));
        list.add(new MeBean(R.mipmap.mine_team, "我的团队"));
        list.add(new MeBean(R.mipmap.mine_coupon, "优惠券"));
        list.add(new MeBean(R.mipmap.mine_collection, "我的收藏"));
        list.add(new MeBean(R.mipmap.mine_footprint, "我的足迹"));
        return list;
    }

    /**
     * 获取分享数据
     */
    public void getShareData(Context context, String token) {
        // Loading is shown before subscribing; both callbacks below hide it.
        mRootView.showLoading();
        // Uses the Api service from the repository manager on the given context's app component,
        // not mModel.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(Api.class)
                .getShareData(token)
                .compose(Transformer.<CenterShareBean>commSchedulers((Lifecycleable) mRootView))
                .subscribe(new CommSubscriber<CenterShareBean>(mErrorHandler) {
                    @Override
                    public void onNext(CenterShareBean bean) {
                        mRootView.hideLoading();
                        mRootView.getShareDataSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps CommSubscriber's error handling, then hides loading.
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 获取个人信息; hideLoading also ends the pull-to-refresh.
     */
    public void getPersonData(String token) {
        mRootView.showLoading();
        // The single parameter's key is read from the string resource asstoken, not written
        // inline.
        Map<String, String> params = new HashMap<>();
        params.put(mApplication.getResources().getString(R.string.asstoken), token);
        // retryWhen sits before compose, so each retry resubscribes the model request. With
        // RetryWithDelay(3, 1) onError fires only after three retries spaced one second apart have
        // also failed.
        mModel.personData(params)
                .retryWhen(new RetryWithDelay(3, 1))
                .compose(Transformer.<PersonDataBean>commSchedulers((Lifecycleable) mRootView))
                .subscribe(new CommSubscriber<PersonDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(PersonDataBean bean) {
                        // The static flag is cleared only on success, before the view is updated;
                        // an error leaves it as it was.
                        MainActivity.IS_MINE_FRAGMENT_FIRST = false;
                        mRootView.onGetPersonDataSuccess(bean);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // CommSubscriber's own error handling runs first, then loading is hidden,
                        // which also ends the refresh.
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }
}
