/*
 * Shows a two-pane category screen, with a left list of categories and a right list of goods for
 * the selected one, filled from the presenter's sort data. initData sets up both adapters,
 * subscribes to one LiveDataBus channel that triggers a data request and another that records
 * login state, then fetches the cart DAO. Tapping a category swaps the right list, and tapping a
 * good opens its detail page through ARouter. Its cart icon adds the good through the presenter
 * with the stored token, or to the local database when not logged in.
 * MainActivity.IS_SORT_FRAGMENT_FIRST is set true on each resume and cleared once data arrives.
 */
package com.taltevan.app.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.taltevan.app.Bean.SortBean;
import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.R;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.base.MyApplication;
import com.taltevan.app.di.component.DaggerSortPageComponent;
import com.taltevan.app.mvp.contract.SortPageContract;
import com.taltevan.app.mvp.presenter.SortPagePresenter;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.adapter.FruitAreaAdapter;
import com.taltevan.app.mvp.ui.adapter.SortPageLeftAdapter;
import com.taltevan.app.roomdao.cart.ShopGoodsBeanDao;
import com.taltevan.app.ui.Const;
import com.taltevan.app.widget.ProgressDialogs;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SortPageFragment extends BaseFragment<SortPagePresenter> implements SortPageContract.View {
    @BindView(R.id.rv_left)
    RecyclerView recyclerLeft;
    @BindView(R.id.rv_right)
    RecyclerView recyclerRight;
    /**
     * The left adapter holds the whole SortBean list plus the selected position; the right adapter
     * holds only the good_list of the category on show.
     */
    private SortPageLeftAdapter sortPageLeftAdapter;
    private FruitAreaAdapter sortPageRightAdapter;
    /**
     * Mirrors the latest AUTO_LOGIN event and stays false until one arrives; while false, cart
     * adds go to the local database.
     */
    private boolean isLogin = false;
    /**
     * Context captured in onAttach, used for toasts, the progress dialog and the remote
     * add-to-cart call.
     */
    private Context mActivity;
    private ShopGoodsBeanDao shopGoodsBeanDao;


    public static SortPageFragment newInstance() {
        return new SortPageFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSortPageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.IS_SORT_FRAGMENT_FIRST = true;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sort_page, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Adapters are created first because the SORT_PAGE_FRAGMENT observer may request data, and
        // the success callback writes into both adapters.
        initRecyclerViewLeft();
        initLiveDataBus();
        initDatabase();
    }

    private void initDatabase() {
        shopGoodsBeanDao = MyApplication.getInstance().getAppDB().shopGoodsBeanDao();
    }

    private void initLiveDataBus() {
        // Observing with the fragment as owner ties each subscription to its lifecycle. Only a
        // non-null true value asks for data; false or null is ignored.
        LiveDataBus.get().with("SORT_PAGE_FRAGMENT", Boolean.class).observe(this, aBoolean -> {
            if (mPresenter != null && aBoolean != null && aBoolean) {
                mPresenter.getSortData();
            }
        });
        LiveDataBus.get().with("AUTO_LOGIN", Boolean.class).observe(this, aBoolean -> {
            // A null event counts as logged out.
            isLogin = aBoolean == null ? false : aBoolean;
        });
    }

    private void initRecyclerViewLeft() {
        sortPageLeftAdapter = new SortPageLeftAdapter(R.layout.item_classify_left);
        recyclerLeft.setAdapter(sortPageLeftAdapter);
        sortPageLeftAdapter.bindToRecyclerView(recyclerLeft);
        // Selecting a category marks it current and redraws the whole left list so the highlight
        // moves. It then replaces the right list with that category's goods and scrolls back to
        // the top. sortPageRightAdapter is assigned below, before any click can arrive.
        sortPageLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            sortPageLeftAdapter.setCurrentPosition(position);
            adapter.notifyDataSetChanged();
            sortPageRightAdapter.setNewData(sortPageLeftAdapter.getData().get(position).getGood_list());
            recyclerRight.scrollToPosition(0);

        });
        sortPageRightAdapter = new FruitAreaAdapter(R.layout.item_fruit_area_recycler);
        recyclerRight.setAdapter(sortPageRightAdapter);
        sortPageRightAdapter.bindToRecyclerView(recyclerRight);
        sortPageRightAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With isFirstOnly false, the scale-in animation plays each time an item is bound, not
        // only the first time it appears.
        sortPageRightAdapter.isFirstOnly(false);
        sortPageRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The goods-detail address is built by appending the tapped item's goods_id.
            ARouter.getInstance()
                    .build("/ui/WebViewActivityOriginal")
                    .withString("WEB_TARGET_URL", "https://www.mall.example/html-src/dist/#/goods-detail?goods_id=" + ((ShopGoodsBean) adapter.getData().get(position)).getGoods_id())
                    .navigation();
        });

        sortPageRightAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the cart icon is handled; taps on other child views do nothing.
            switch (view.getId()) {
                case R.id.iv_cart: {
                    // Items whose is_pin is 1 only show a toast and are not added; the break
                    // leaves the switch.
                    if (((ShopGoodsBean) adapter.getData().get(position)).getIs_pin()==1){
                        showMessage("拼团商品禁止添加购物车");
                        break;
                    }
                    int goodsId = ((ShopGoodsBean) adapter.getData().get(position)).getGoods_id();
                    // Without a presenter nothing happens; the else pairs with the isLogin check,
                    // not with this one.
                    if (mPresenter != null)
                        if (isLogin) {
                            // Logged-in adds read the access token from MMKV and send
                            // CartPageFragment's default quantity.
                            String asstoken = MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, "");
                            mPresenter.addCart(mActivity, asstoken, goodsId, CartPageFragment.ADD_CART_DEFAULT_NUM);
                        } else {
                            // 非登陆状态下保存数据至数据库
                            mPresenter.addCartLocal(((ShopGoodsBean) adapter.getData().get(position)) , shopGoodsBeanDao);
                        }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        ProgressDialogs.showProgressDialog(mActivity);
    }

    @Override
    public void hideLoading() {
        ProgressDialogs.dismissDialog();
    }


    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void onGetSortDataSuccess(List<SortBean> data) {
        // The left list is always replaced. The right list is refreshed only when a first category
        // exists, and otherwise keeps its previous goods; the flag is cleared in either case.
        sortPageLeftAdapter.setNewData(data);
        if (data != null && !data.isEmpty()) {
            sortPageRightAdapter.setNewData(data.get(0).getGood_list());
        }
        MainActivity.IS_SORT_FRAGMENT_FIRST = false;
    }

    @Override
    public void showMessage2(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @OnClick({R.id.ll_search_bar, R.id.ll_sign, R.id.ll_message})
    public void onTopCLickListener(View view) {
        // All three top-bar views share this handler and are told apart by id. The first two open
        // the web page route with different target pages, and the message entry opens its own
        // activity route.
        switch (view.getId()) {
            case R.id.ll_search_bar:
                ARouter.getInstance()
                        .build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL", "https://www.mall.example/html-src/dist/#/search")
                        .navigation();
                break;
            case R.id.ll_sign:
                ARouter.getInstance()
                        .build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL", "https://www.mall.example/html-src/dist/#/sign-in")
                        .navigation();
                break;
            case R.id.ll_message: {
                ARouter.getInstance()
                        .build("/activity/MessageActivity")
                        .navigation();
            }
            break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
