/*
 * Drives the home screen: it loads the home page data through the model and passes banner, notice
 * and section data to the view, builds the vertically scrolling notice strip, toggles a floating
 * cart icon on scroll, and wires clicks on the section list. Cart taps take one of two paths
 * chosen by mRootView.isLogin(). A logged-in user's change goes to the server with the token read
 * from MMKV; otherwise it goes to the local ShopGoodsBeanDao. Server changes that succeed post
 * true on the "cart_item_checked_changed" LiveDataBus channel and set
 * MainActivity.IS_CART_FRAGMENT_FIRST. Goods, notice and category taps all open the same ARouter
 * web view route with a built address.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.layoutscroll.layoutscrollcontrols.view.EasyLayoutScroll;
import com.taltevan.app.Bean.SystemTipBean;
import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.Bean.homepage.MainPageResponse;
import com.taltevan.app.Bean.homepage.NoticeBean;
import com.taltevan.app.R;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.mvp.contract.HomePageContract;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.adapter.HomeSectionAdapter;
import com.taltevan.app.mvp.ui.fragment.CartPageFragment;
import com.taltevan.app.net.Api;
import com.taltevan.app.net.BaseResponse;
import com.taltevan.app.net.CommSubscriber;
import com.taltevan.app.net.Transformer;
import com.taltevan.app.roomdao.cart.ShopGoodsBeanDao;
import com.taltevan.app.ui.Const;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @Description 首页
 */
@FragmentScope
public class HomePagePresenter extends BasePresenter<HomePageContract.Model, HomePageContract.View> {
    /**
     * Passed to each CommSubscriber in this class, so request failures are reported through it; it
     * is null after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Used only by addCartLocal, to reach the app component's executor.
     */
    @Inject
    Application mApplication;

    @Inject
    public HomePagePresenter(HomePageContract.Model model, HomePageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references.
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
     * 获取首页数据
     */
    public void doMainPageRequest() {
        // The loading indicator shown here is hidden again in onNext or in onError.
        mRootView.showLoading();
        // RetryWithDelay(3, 1) resubscribes up to 3 times, 1 second apart, before an error reaches
        // the subscriber. commSchedulers casts the view to Lifecycleable, so the view must
        // implement it or the cast throws ClassCastException.
        mModel.mainPage().retryWhen(new RetryWithDelay(3, 1)).compose(Transformer.<MainPageResponse>commSchedulers((Lifecycleable) mRootView)).subscribe(new CommSubscriber<MainPageResponse>(mErrorHandler) {
            @Override
            public void onNext(MainPageResponse response) {
                // The banner and notice strip are filled before the sections, and hideLoading runs
                // last.
                mRootView.initBanner(response.getLunbo());
                mRootView.initTips(response.getNotice());
                //分区
                mRootView.getMainPageListSuccess(response);
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                // super.onError lets the error handler report the failure before the indicator is
                // hidden.
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * Appends the id to the goods-detail page address and opens it through the web view route
     * under WEB_TARGET_URL; for example, id "42" produces an address ending in goods_id=42.
     */
    public void toWebGoodsDetail(String id) {
        String url = "https://www.mall.example/html-src/dist/#/goods-detail?goods_id=" + id;
        ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                .withString("WEB_TARGET_URL", url).navigation();
    }

    /**
     * 初始化竖向滚动列表
     *
     * @param context
     * @param mTips
     * @param tipsLayout
     */
    public void initTips(Context context, List<NoticeBean> mTips, EasyLayoutScroll tipsLayout) {
        //设置数据
        List<View> views = new ArrayList<>();
        // Inflates one row per notice in list order, so the strip's click position indexes
        // straight back into mTips. An empty list gives an empty strip that still has startScroll
        // called on it.
        for (int i = 0; i < mTips.size(); i++) {
            //获取每个View
            RelativeLayout layout_single = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_view_single, null);
            // Only the title is bound to the row; the notice id is read from mTips when the row is
            // clicked.
            TextView tv_title = layout_single.findViewById(R.id.tv_title);
            //设置数据
            tv_title.setText(mTips.get(i).getNotice_title());
            //添加到集合
            views.add(layout_single);
        }
        //给scrollLayout设置数据
        tipsLayout.setEasyViews(views);
        //滚动动画
        tipsLayout.startScroll();
        // 添加每条公告点击事件
        tipsLayout.setOnItemClickListener((position, view) -> {
            // The position comes from the strip and is used as an index into mTips. This depends
            // on the views having been added in the same order as the list.
            String url = "https://www.mall.example/html-src/dist/#/notice-detail?id=" + mTips.get(position).getId();
            ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                    .withString("WEB_TARGET_URL", url)
                    .navigation();
        });
    }

    /**
     * The smallest vertical change, in pixels, between two scroll events that may toggle the cart
     * icon, so small movements leave it alone.
     */
    private static final int SCROLL_LIMIT = 40;

    /**
     * 滚动监听
     *
     * @param container_main
     * @param iv_cart
     */
    public void initScrollViewListener(NestedScrollView container_main, ImageView iv_cart) {
        // View.setOnScrollChangeListener needs API 23. Below that no listener is set, and iv_cart
        // keeps whatever visibility it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            container_main.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                //滑向顶部
                if (oldScrollY > scrollY) {
                    // Moving up by more than 40 px in one event hides the icon; for example, 900
                    // to 850 is 50 px, so the icon is hidden.
                    if ((oldScrollY - scrollY) > SCROLL_LIMIT) {
                        iv_cart.setVisibility(View.GONE);
                    }
                } else if (oldScrollY < scrollY) {
                    //滑向底部
                    if ((scrollY - oldScrollY) > SCROLL_LIMIT && scrollY > 1000) {
                        // The icon is shown only when the view moves down by more than 40 px and
                        // ends past 1000 px. For example, 980 to 1030 shows it, while 900 to 950
                        // leaves it unchanged.
                        iv_cart.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 分类列表
     *
     * @param goodsBeanDao
     * @param context
     * @param mAreaRecyclerView
     * @param mHomeSectionAdapter
     */
    public void initAreaRecyclerView(ShopGoodsBeanDao goodsBeanDao, Context context, RecyclerView mAreaRecyclerView, HomeSectionAdapter mHomeSectionAdapter) {
        // Nested scrolling is disabled below, so the outer NestedScrollView does all the scrolling
        // and this list only lays out its rows.
        mAreaRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mAreaRecyclerView.setAdapter(mHomeSectionAdapter);
        // Binding the adapter to the list lets getViewByPosition find a row's child views later,
        // when quantities are edited.
        mHomeSectionAdapter.bindToRecyclerView(mAreaRecyclerView);
        //性能优化
        mAreaRecyclerView.setHasFixedSize(true);
        //解决滑动冲突
        mAreaRecyclerView.setNestedScrollingEnabled(false);
        // item点击事件
        mHomeSectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Header rows are section titles with no goods entity. Only rows that are not headers
            // open the detail page, using the goods id of their entity t.
            if (!mHomeSectionAdapter.getData().get(position).isHeader) {
                //点击商品
                toWebGoodsDetail(String.valueOf(mHomeSectionAdapter.getData().get(position).t.getGoods_id()));
            }
        });
        // 添加子项内部控件单击事件
        mHomeSectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Goods rows are handled by the switch below. Header rows go to the else branch, which
            // opens the search-result page with the header's getType() value as category_id.
            if (!mHomeSectionAdapter.getData().get(position).isHeader) {
                //商品点击
                ShopGoodsBean bean = mHomeSectionAdapter.getData().get(position).t;
                TextView tv_number;
                // The on-screen count text is the running quantity. This needs the row's view to
                // be bound: getViewByPosition gives null otherwise, and requireNonNull then throws
                // NullPointerException.
                tv_number = (TextView) adapter.getViewByPosition(position, R.id.tv_number);
                switch (view.getId()) {
                    case R.id.iv_add: {
                        // For example, "2" is shown as "3". The display is changed before, and
                        // apart from, the server or local update.
                        int number = Integer.parseInt(Objects.requireNonNull(tv_number).getText().toString());
                        number = number + 1;
                        Objects.requireNonNull(tv_number).setText(String.valueOf(number));
                        if (mRootView.isLogin()) {
                            //已登录
                            alterGoodsNum(context, MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, ""), bean.getGoods_id(), CartPageFragment.CART_ADD);
                        } else {
                            //本地化
                            alterGoodsNumLocal(goodsBeanDao, bean, CartPageFragment.CART_ADD);
                        }
                    }
                    break;
                    case R.id.iv_reduce: {
                        int number = Integer.parseInt(Objects.requireNonNull(tv_number).getText().toString());
                        number = number - 1;
                        // Reducing from 1 hides the count widget and shows the cart button again,
                        // leaving the text as it was. The reduce is still sent; alterGoodsNumLocal
                        // deletes the row when have_num is 1 or less.
                        if (number < 1) {
                            //数量为0，恢复为购物车按钮
                            Objects.requireNonNull(adapter.getViewByPosition(position, R.id.iv_cart)).setVisibility(View.VISIBLE);
                            Objects.requireNonNull(adapter.getViewByPosition(position, R.id.ll_cart_widget)).setVisibility(View.GONE);
                        } else {
                            Objects.requireNonNull(tv_number).setText(String.valueOf(number));
                        }
                        if (mRootView.isLogin()) {
                            //已登录
                            alterGoodsNum(context, MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, ""), bean.getGoods_id(), CartPageFragment.CART_REDUCE);
                        } else {
                            //本地化
                            alterGoodsNumLocal(goodsBeanDao, bean, CartPageFragment.CART_REDUCE);
                        }
                    }
                    break;
                    case R.id.iv_cart: {
                        // Group-buy goods (is_pin 1) are refused with a message, and return leaves
                        // the listener without changing the row.
                        if (bean.getIs_pin() == 1) {
                            mRootView.showMessage("拼团商品禁止添加购物车");
                            return;
                        }
                        //添加购物车
                        Objects.requireNonNull(adapter.getViewByPosition(position, R.id.iv_cart)).setVisibility(View.GONE);
                        Objects.requireNonNull(adapter.getViewByPosition(position, R.id.ll_cart_widget)).setVisibility(View.VISIBLE);
                        // A new add always shows 1, which matches the have_num that addCartLocal
                        // stores.
                        Objects.requireNonNull(tv_number).setText(String.valueOf(1));
                        if (mRootView.isLogin()) {
                            //已登录
                            addCart(context, MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, ""), bean.getGoods_id());
                        } else {
                            //本地化
                            addCartLocal(mHomeSectionAdapter.getData().get(position).t, goodsBeanDao);
                        }
                    }
                    break;
                }
            } else {
                //分类点击
                ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL",
                                "https://www.mall.example/html-src/dist/#/search-result?category_id=" +
                                        mHomeSectionAdapter.getData().get(position).getType()
                        ).navigation();
            }
        });
    }

    /**
     * Sends the goods id and the change code (CART_ADD or CART_REDUCE) with the token, which is
     * empty when none is stored. The work runs on the io scheduler and results arrive on the main
     * thread. Unlike the model requests, this call has no lifecycle binding.
     */
    private void alterGoodsNum(Context context, String token, int goods_id, int changeNum) {
        mRootView.showLoading();
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(Api.class)
                .alterGoodsNum(token, goods_id, changeNum)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CommSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        //购物车数量需要重新加载
                        LiveDataBus.get().with("cart_item_checked_changed").setValue(true);
                        mRootView.hideLoading();
                        MainActivity.IS_CART_FRAGMENT_FIRST = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Edits the row's bean in place and writes it through the dao on the calling thread; a
     * changeNum that matches neither case does nothing. For example, a reduce at have_num 3
     * updates it to 2, while a reduce at 1 deletes the record.
     */
    private void alterGoodsNumLocal(ShopGoodsBeanDao dao, ShopGoodsBean bean, int changeNum) {
        switch (changeNum) {
            case CartPageFragment.CART_ADD:
                bean.setHave_num(bean.getHave_num() + 1);
                dao.update(bean);
                mRootView.showMessage("修改商品数量成功");
                break;
            case CartPageFragment.CART_REDUCE:
                if (bean.getHave_num() <= 1) {
                    dao.delete(bean);
                    mRootView.showMessage("删除成功");
                } else {
                    bean.setHave_num(bean.getHave_num() - 1);
                    dao.update(bean);
                    mRootView.showMessage("修改商品数量成功");
                }
                break;
        }
    }


    /**
     * 添加到购物车
     *
     * @param context
     * @param token
     * @param goodsId
     */
    private void addCart(Context context, String token, int goodsId) {
        mRootView.showLoading();
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(Api.class)
                .addCart(token, goodsId, CartPageFragment.ADD_CART_DEFAULT_NUM)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CommSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only status 0 raises the cart refresh signal and the flag; the server
                        // message is shown in every case.
                        if (response.getStatus() == 0) {
                            //购物车数量需要重新加载
                            LiveDataBus.get().with("cart_item_checked_changed").setValue(true);
                            MainActivity.IS_CART_FRAGMENT_FIRST = true;
                        }
                        mRootView.showMessage(response.getMessage());
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                    }
                });
    }

    private void addCartLocal(ShopGoodsBean bean, ShopGoodsBeanDao goodsBeanDao) {
        // Runs on the app executor, off the main thread. The lookup by goods id means that adding
        // a product already stored inserts nothing.
        ArmsUtils.obtainAppComponentFromContext(mApplication).executorService().execute(() -> {
            //检查购物车中是否已有此商品
            if (goodsBeanDao.getById(bean.getGoods_id()) != null) {
                mRootView.showMessage2("该商品已添加到购物车！");
            } else {
                //存入数据库
                bean.setHave_num(1);
                goodsBeanDao.insert(bean);
                mRootView.showMessage2("添加成功");
            }
        });
    }

    /**
     * The loading indicator is not used here, and there is no onError override, so failures go
     * only to the error handler after three retries.
     */
    public void getNotice(String token) {
        mModel.getNotice(token, 1).retryWhen(new RetryWithDelay(3, 1)).compose(Transformer.<List<SystemTipBean>>commSchedulers((Lifecycleable) mRootView)).subscribe(new CommSubscriber<List<SystemTipBean>>(mErrorHandler) {
            @Override
            public void onNext(List<SystemTipBean> response) {
                boolean hasUnread = false;
                // Any entry with is_read 0 makes hasUnread true; an empty list gives false. The
                // full list goes to the view together with the flag.
                for (SystemTipBean bean : response) {
                    if (bean.getIs_read() == 0) {
                        hasUnread = true;
                    }
                }
                mRootView.showMessageNotReadTip(hasUnread, response);
            }
        });
    }
}
