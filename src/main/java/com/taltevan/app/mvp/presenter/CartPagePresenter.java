/*
 * Presenter for the cart page that keeps the view's list in step with either the server cart,
 * reached with a token, or a local cart held through a ShopGoodsBeanDao. Every add, quantity
 * change or delete ends by calling getCartData, which loads the list through the model and hands
 * it to the view. Server changes also post true on the "cart_item_checked_changed" LiveDataBus
 * channel, while local changes reload with an empty token. The view's spinner is shown before a
 * request and hidden either by that reload or in onError. The injected fields are filled after
 * construction and nulled in onDestroy, so no method may run after onDestroy.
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
import com.taltevan.app.Bean.cart.CartBean;
import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.R;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.mvp.contract.CartPageContract;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.adapter.section.MySection;
import com.taltevan.app.mvp.ui.fragment.CartPageFragment;
import com.taltevan.app.net.Api;
import com.taltevan.app.net.BaseResponse;
import com.taltevan.app.net.CommSubscriber;
import com.taltevan.app.net.Transformer;
import com.taltevan.app.roomdao.cart.ShopGoodsBeanDao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class CartPagePresenter extends BasePresenter<CartPageContract.Model, CartPageContract.View>{

    /**
     * The four injected fields are set by member injection after the constructor returns, so they
     * are still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    CartPagePresenter(CartPageContract.Model model, CartPageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references once the base presenter has torn down; any later call that
     * reads mApplication or mErrorHandler would then see null.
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
     * Sends the token under a parameter name read from a string resource; the local-cart paths
     * pass an empty token here.
     */
    public void getCartData(String token) {

        mRootView.showLoading();
        Map <String, String> params = new HashMap<>();
        params.put(mApplication.getResources().getString(R.string.asstoken), token);
        // A failed load is retried up to 3 times with a delay of 1 between tries. The scheduler
        // transformer casts the view to Lifecycleable, so the view must implement it.
        mModel.cartData(params)
                .retryWhen(new RetryWithDelay(3, 1))
                .compose(Transformer.commSchedulers((Lifecycleable) mRootView))
                .subscribe(new CommSubscriber<List<CartBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List <CartBean> cartBeans) {
                        // A successful load clears this static flag in MainActivity.
                        MainActivity.IS_CART_FRAGMENT_FIRST = false;
                        mRootView.onGetCartDataSuccess(cartBeans);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }


    /**
     * 服务器购物车直接更新
     *
     * @param context
     * @param token
     * @param goodsId
     * @param type
     */

    public void alterGoodsNum(Context context, String token, int goodsId, int type) {
        // A reply hides the spinner through the reload in getCartData, a failure in onError.
        mRootView.showLoading();
        // Calls the Retrofit service directly instead of going through mModel, with the request on
        // the io scheduler and the result on the main thread.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(Api.class)
                .alterGoodsNum(token, goodsId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.showMessage(baseResponse.getMessage());
                        // The reload reuses the same token, so it refreshes the server cart that
                        // was just changed.
                        getCartData(token);//更新数据
                        LiveDataBus.get().with("cart_item_checked_changed").setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 本地购物车直接更新
     */
    public void alterGoodsNumLocal(ShopGoodsBeanDao mShopGoodsBeanDao, ShopGoodsBean bean, int type) {
        // Any type other than CART_ADD or CART_REDUCE leaves the row untouched but still reloads
        // the list.
        switch (type) {
            case CartPageFragment.CART_ADD://加
                bean.setHave_num(bean.getHave_num() + 1);
                mShopGoodsBeanDao.update(bean);
                break;
            case CartPageFragment.CART_REDUCE://减
                // A quantity of 1 is never reduced to 0: the row is deleted instead. For example,
                // 3 becomes 2 and is updated, while 1 removes the item.
                if (bean.getHave_num() <= 1) {
                    mShopGoodsBeanDao.delete(bean);
                } else {
                    bean.setHave_num(bean.getHave_num() - 1);
                    mShopGoodsBeanDao.update(bean);
                }
                break;
        }
        // The empty token signals the local cart to the load.
        getCartData("");
    }


    /**
     * The showLoading flag lets a background sync add items without flashing the spinner;
     * onAdded runs once the server has added the goods.
     */
    public void addCart(Context context, String token, int goodsId, int goodsNum, boolean showLoading, Runnable onAdded) {
        if (showLoading) mRootView.showLoading();
        doRealAdd(context, token, goodsId, goodsNum, onAdded);
    }

    /**
     * This overload always shows the spinner and passes no callback.
     */
    public void addCart(Context context, String token, int goodsId, int goodsNum) {
        mRootView.showLoading();
        doRealAdd(context, token, goodsId, goodsNum, null);
    }

    /**
     * Shared by both addCart overloads; it never shows the spinner itself, leaving that choice to
     * the caller.
     */
    private void doRealAdd(Context context, String token, int goodsId, int goodsNum, Runnable onAdded) {
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(Api.class)
                .addCart(token, goodsId, goodsNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Status 0 is treated as success. Only then is the list reloaded (which
                        // hides the spinner) and the change broadcast; otherwise the spinner is
                        // hidden here. The server message is shown either way.
                        if (baseResponse.getStatus() == 0) {
                            // The callback runs on the main thread, before the reload starts.
                            if (onAdded != null) onAdded.run();
                            getCartData(token);
                            LiveDataBus.get().with("cart_item_checked_changed").setValue(true);
                        } else mRootView.hideLoading();
                        mRootView.showMessage(baseResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * 加入本地购物车
     */
    public void addCartLocal(ShopGoodsBean bean, ShopGoodsBeanDao mShopGoodsBeanDao) {
        // The DAO work runs on the app executor, off the calling thread; the list is reloaded on
        // the main thread after it. A goods_id that is already present is not incremented; the
        // user only gets a message.
        ArmsUtils.obtainAppComponentFromContext(mApplication).executorService().execute(() -> {
            // Presence is checked by goods_id, so a second add of the same goods never creates a
            // duplicate row.
            if (mShopGoodsBeanDao.getById(bean.getGoods_id()) != null) {
                mRootView.showMessage2("该商品已添加到购物车！");
            } else {
                // New local entries always start at quantity 1, whatever the bean held before.
                bean.setHave_num(1);
                mShopGoodsBeanDao.insert(bean);
            }
            // The reload is posted to the main thread so its view calls do not run on the executor
            // thread.
            AndroidSchedulers.mainThread().scheduleDirect(() -> getCartData(""));
        });
    }


    /**
     * cartIds holds a comma-separated list of cart ids built by handleDelete.
     */
    private void deleteCart(Context context, String token, String cartIds) {
        // The spinner is hidden by the reload in onNext or by onError.
        mRootView.showLoading();
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(Api.class)
                .deleteGoods(token, cartIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The reload starts before the server message is shown.
                        getCartData(token);//更新数据
                        mRootView.showMessage(baseResponse.getMessage());
                        LiveDataBus.get().with("cart_item_checked_changed").setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });

    }


    /**
     * 利用String Builder  来拼装字符串
     *
     * @param datas
     * @param context
     * @param token
     */

    public void handleDelete(List <MySection> datas, Context context, String token) {
        // Builds the id list with a leading comma on every id and then strips the first one. For
        // example, selected cart ids 12 and 34 give ",12,34", which becomes "12,34".
        StringBuilder rec_ids = new StringBuilder();
        for (MySection section : datas) {
            // Header rows carry no item, so only selected item rows contribute their cart id.
            if (!section.isHeader && section.t.isSelected()) {
                rec_ids.append(",").append(section.t.getCart_id());
            }
        }
        // With nothing appended the length is 0 and nothing is stripped, which leaves the empty
        // check below to catch it.
        if (rec_ids.length() > 1) {
            rec_ids.replace(0, 1, "");
        }

        // When no row is selected, only a message is shown and no request is made.
        if (rec_ids.length() == 0) {
            mRootView.showMessage(context.getResources().getString(R.string.no_longer_selected));
            return;
        }

        deleteCart(context, token, rec_ids.toString());
    }

    /**
     * 本地删除
     *
     * @param mShopGoodsBeanDao
     * @param datas
     */
    public void handleDeleteLocal(ShopGoodsBeanDao mShopGoodsBeanDao, List <MySection> datas) {
        // Selected rows are deleted on the app executor, then the list is reloaded on the main
        // thread; header rows are skipped.
        ArmsUtils.obtainAppComponentFromContext(mApplication).executorService().execute(() -> {
            for (MySection section : datas) {
                if (!section.isHeader && section.t.isSelected()) {
                    mShopGoodsBeanDao.delete(section.t);
                }
            }
            AndroidSchedulers.mainThread().scheduleDirect(() -> getCartData(""));
        });
    }

    /**
     * 同步本地购物车到服务端
     */
    public void updateLocalToService(Context context, String token, ShopGoodsBeanDao shopGoodsBeanDao) {
        // Each local item is posted to the server with its stored quantity, without a spinner. Its
        // local row is deleted once the server has added it; a refused item stays local.
        ArmsUtils.obtainAppComponentFromContext(mApplication).executorService().execute(() -> {
            // getAll runs on the executor thread. Each item becomes its own request, so with
            // several items the requests overlap and every success triggers its own reload.
            for (ShopGoodsBean bean :  shopGoodsBeanDao.getAll()) {
                addCart(context, token, bean.getGoods_id(), bean.getHave_num(), false,
                        () -> shopGoodsBeanDao.delete(bean));
            }
        });


    }
}
