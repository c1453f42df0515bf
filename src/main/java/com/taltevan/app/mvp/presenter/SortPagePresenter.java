/*
 * Drives the category page for a fragment-scoped view. It loads the category list through its
 * model, and adds goods to the cart either on the server through the app-wide Api service or into
 * a local DAO on a background executor. Network results are delivered to the view on the main
 * thread, and every showLoading is matched by a hideLoading on both the success and the error
 * path. Four framework objects are assigned after construction and released in onDestroy.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.taltevan.app.Bean.SortBean;
import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.mvp.contract.SortPageContract;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.net.Api;
import com.taltevan.app.net.BaseResponse;
import com.taltevan.app.net.CommSubscriber;
import com.taltevan.app.net.Transformer;
import com.taltevan.app.roomdao.cart.ShopGoodsBeanDao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @Description 分类
 */
@FragmentScope
public class SortPagePresenter extends BasePresenter<SortPageContract.Model, SortPageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SortPagePresenter(SortPageContract.Model model, SortPageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the references so the presenter no longer holds the
     * application or shared managers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取分类数据
     */
    public void getSortData() {
        mRootView.showLoading();
        // Retries the model's request up to three times, one second apart, before reporting
        // failure. commSchedulers takes the view cast to Lifecycleable, so a view that does not
        // implement it fails here with ClassCastException.
        mModel.sortData().retryWhen(new RetryWithDelay(3, 1)).compose(Transformer.<List<SortBean>>commSchedulers((Lifecycleable) mRootView)).subscribe(new CommSubscriber<List<SortBean>>(mErrorHandler) {
            @Override
            public void onNext(List<SortBean> data) {
                // An empty list is passed on unchanged; the loader is hidden only after the view
                // has the data.
                mRootView.onGetSortDataSuccess(data);
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                // super.onError lets CommSubscriber route the failure through mErrorHandler. The
                // loader must still be hidden here, because onNext never runs on this path.
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * 添加到服务器购物车
     */
    public void addCart(Context context, String token, int goodsId, int num) {
        mRootView.showLoading();
        // Fetches the Api service from the app component instead of going through mModel. Requests
        // run on the io scheduler and results arrive on the main thread, which the LiveData
        // setValue and the view calls below require.
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(Api.class)
                .addCart(token, goodsId, num)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CommSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Status 0 counts as success, and only then is the cart refresh signalled.
                        // The server's message is shown for every status.
                        if (response.getStatus() == 0) {
                            //购物车数量需要重新加载
                            LiveDataBus.get().with("cart_item_checked_changed").setValue(true);
                            MainActivity.IS_CART_FRAGMENT_FIRST = true;
                        }
                        mRootView.showMessage(response.getMessage());
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 加入本地购物车, on the app executor
     */
    public void addCartLocal(ShopGoodsBean bean, ShopGoodsBeanDao goodsBeanDao) {
        ArmsUtils.obtainAppComponentFromContext(mApplication).executorService().execute(() -> {
            // Duplicates are detected by goods id alone: an existing row leaves the database
            // untouched and only triggers a notice, whatever quantity it holds.
            if (goodsBeanDao.getById(bean.getGoods_id()) != null) {
                mRootView.showMessage2("该商品已添加到购物车！");
            } else {
                // Sets quantity 1 on the caller's own bean before inserting, so the passed object
                // is changed too.
                bean.setHave_num(1);
                goodsBeanDao.insert(bean);
                mRootView.showMessage2("添加成功");
            }
        });
    }
}
