/*
 * Shows the shopping cart as a sectioned list of shop headers and goods rows, next to a two-column
 * grid of suggested goods, and turns taps into presenter calls. Each cart action takes one of two
 * paths chosen by isLogin: a server call carrying the access token read from MMKV, or a local call
 * on the local database DAO. The presenter reports back through onGetCartDataSuccess, which
 * rebuilds goodsCarList. That list is the shared state read by the select-all handler, the
 * total-price observer, the delete dialog and the pay button. Events on LiveDataBus trigger
 * reloads, login migration and total recalculation.
 */
package com.taltevan.app.mvp.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.taltevan.app.Bean.cart.CartBean;
import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.R;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.base.MyApplication;
import com.taltevan.app.di.component.DaggerCartPageComponent;
import com.taltevan.app.mvp.contract.CartPageContract;
import com.taltevan.app.mvp.presenter.CartPagePresenter;
import com.taltevan.app.mvp.ui.adapter.CartLikeAdapter;
import com.taltevan.app.mvp.ui.adapter.SectionAdapter;
import com.taltevan.app.mvp.ui.adapter.section.MySection;
import com.taltevan.app.roomdao.cart.ShopGoodsBeanDao;
import com.taltevan.app.ui.Const;
import com.taltevan.app.widget.ProgressDialogs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class CartPageFragment extends BaseFragment<CartPagePresenter> implements CartPageContract.View{

    /**
     * Fields below are written by CartPageFragment_ViewBinding after the layout is inflated and
     * set back to null on unbind.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_like)
    RecyclerView recyclerLike;
    @BindView(R.id.ll_cart)
    LinearLayout layoutCart;
    @BindView(R.id.ll_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.rv_shop)
    RecyclerView recyclerGoods;
    @BindView(R.id.tv_delete_goods)
    TextView tvDelete;
    @BindView(R.id.ll_balance)
    LinearLayout layoutBottom;
    @BindView(R.id.cb_cart_total)
    CheckBox cbTotal;
    @BindView(R.id.tv_total)
    TextView tvTotalPrice;

    /**
     * Passed to alterGoodsNum and alterGoodsNumLocal to tell the presenter which way to change a
     * row's quantity.
     */
    public static final int CART_ADD = 0;
    public static final int CART_REDUCE = 1;
    /**
     * Quantity sent with a server add-to-cart from the suggestions grid; the local path passes the
     * whole bean instead.
     */
    public static final int ADD_CART_DEFAULT_NUM = 1;
    /**
     * Host context saved in onAttach; the delete dialog casts it to Activity, so the fragment must
     * be attached to an Activity.
     */
    private Context mActivity;
    private SectionAdapter sectionAdapter;
    private CartLikeAdapter cartLikeAdapter;
    /**
     * Flat list of header and goods rows in display order, each header followed by its shop's
     * goods rows; cleared and rebuilt on every successful load.
     */
    List<MySection> goodsCarList = new ArrayList<>();
    private ShopGoodsBeanDao shopGoodsBeanDao;
    /**
     * Rebuilt from zero by the item-checked observer each time it fires; only its string form is
     * shown.
     */
    private BigDecimal totalPrice;
    /**
     * Stays false until an AUTO_LOGIN event arrives, so until then every cart action goes to the
     * local DAO and loads show local rows.
     */
    private boolean isLogin = false;

    public static CartPageFragment newInstance() {
        return new CartPageFragment();
    }
    public CartPageFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the Dagger component with this fragment as the view, which sets mPresenter through
     * CartPageFragment_MembersInjector.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCartPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = context;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart_page, container, false);
    }

    /**
     * Order matters: the DAO must exist before any listener hands it to the presenter, and the
     * adapters used by onGetCartDataSuccess are created before the observers that start a reload
     * are registered.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initDatabase();
        initRefreshLayout();
        initRecyclerView();
        initDeleteListener();
        initBottomCheckBox();
        initLiveDataBus();
    }

    /**
     * The DAO comes from the application-wide database and is passed into presenter calls for
     * every logged-out operation.
     */
    private void initDatabase() {
        shopGoodsBeanDao = MyApplication.getInstance().getAppDB().shopGoodsBeanDao();
    }

    /**
     * Registers three observers bound to this fragment's lifecycle: one recomputes the total, one
     * reloads the cart, one records login state and uploads local rows.
     */
    private void initLiveDataBus() {
        // The posted Boolean is ignored; the total is rebuilt from each goods row's own selected
        // flag.
        LiveDataBus.get().with("cart_item_checked_changed", Boolean.class).observe(this, itemChecked -> {
            //点击单个条目的复选框，重新计算总价
            totalPrice = new BigDecimal(0);
            // Only non-header rows are summed, and rows with a null promotion price are skipped
            // instead of being parsed.
            for (MySection mySection : goodsCarList) {
                if (!mySection.isHeader) {
                    if (mySection.t.isSelected() && mySection.t.getPromotion_price() != null) {
                        // Example: a selected row with promotion price "12.50" and have_num 3
                        // contributes 37.50; unselected rows contribute nothing.
                        BigDecimal price_goods = new BigDecimal(mySection.t.getPromotion_price());
                        price_goods = price_goods.multiply(new BigDecimal(mySection.t.getHave_num()));
                        totalPrice = totalPrice.add(price_goods);
                    }
                }
            }
            // BigDecimal keeps the price string's scale, so 12.50 times 3 shows as ￥37.50, while
            // no selected rows shows ￥0.
            String tvPrice = "￥" + totalPrice.toString();
            tvTotalPrice.setText(tvPrice);
        });
        // Reloads only on a true visibility event; null or false does nothing. The token falls
        // back to an empty string when none is stored and is sent whatever isLogin holds.
        LiveDataBus.get().with("CART_PAGE_FRAGMENT", Boolean.class).observe(this, isVisibleToUser -> {
            if (mPresenter != null) {
                if (isVisibleToUser != null && isVisibleToUser) {
                    //获取购物车数据
                    String assToken = MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, "");
                    mPresenter.getCartData(assToken);
                }
            }
        });
        // A null payload counts as logged out. On true, the local rows are handed to the presenter
        // with the token so they can be moved to the server.
        LiveDataBus.get().with("AUTO_LOGIN", Boolean.class).observe(this, hasLogined -> {
            isLogin = hasLogined == null ? false : hasLogined;
            //已登录
            if (isLogin && mPresenter != null) {
                String assToken = MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, "");
                //将本地数据迁移的服务器
                mPresenter.updateLocalToService(mActivity, assToken, shopGoodsBeanDao);
            }
        });
    }

    private void initBottomCheckBox() {
        // Marks every row with the new state, then posts it so the total observer recomputes from
        // the updated flags. The setChecked(false) in onGetCartDataSuccess also lands here when it
        // changes the state.
        cbTotal.setOnCheckedChangeListener((compoundButton, checked) -> {
            handleSelectAll(checked);
            //发送全选状态
            LiveDataBus.get().with("cart_item_checked_changed").setValue(checked);
        });
    }
    /**
     * Headers are flagged through setTitleSelected and goods through their bean, then the whole
     * list redraws; an empty list just redraws.
     */
    private void handleSelectAll(boolean selected) {
        for (MySection mySection : goodsCarList) {
            if (mySection.isHeader) {
                mySection.setTitleSelected(selected);
            } else {
                mySection.t.setSelected(selected);
            }
        }
        sectionAdapter.notifyDataSetChanged();
    }

    private void initDeleteListener() {
        tvDelete.setOnClickListener(view -> {
            //删除购物车数据
            showDeleteDialog();
        });
    }

    /**
     * Custom confirm dialog: confirm deletes from goodsCarList, on the server with the token when
     * logged in or through the local DAO otherwise. Both buttons dismiss it; back cancels it but a
     * tap outside does not.
     */
    private void showDeleteDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mActivity, R.style.Dialog).create();
        // Shown first so the window exists and the custom view set below replaces the content the
        // dialog installs when first shown.
        dialog.show();

        View baseView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_cart_delete, null);
        WindowManager.LayoutParams attributes = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        Display display = ((Activity) mActivity).getWindowManager().getDefaultDisplay();
        // Sized from the screen: on a 1080x1920 display the dialog is 864 wide and 384 high,
        // centred.
        attributes.height = (int) (display.getHeight() * 0.2d);
        attributes.width = (int) (display.getWidth() * 0.8d);
        attributes.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(attributes);
        Objects.requireNonNull(dialog.getWindow()).setContentView(baseView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvConfirm = baseView.findViewById(R.id.tv_delete_confirm);
        TextView tvCancel = baseView.findViewById(R.id.tv_delete_cancel);

        tvCancel.setOnClickListener(view -> dialog.dismiss());
        // With no presenter injected the delete is skipped, but the dialog still closes.
        tvConfirm.setOnClickListener(view -> {
            if (mPresenter != null) {
                if (isLogin) {
                    mPresenter.handleDelete(goodsCarList, mActivity,
                            MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, ""));
                } else {
                    mPresenter.handleDeleteLocal(shopGoodsBeanDao, goodsCarList);
                }
            }
            dialog.dismiss();
        });
    }

    private void initRecyclerView() {
        //购物车内容显示
        recyclerGoods.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty; rows arrive through setNewData in onGetCartDataSuccess.
        sectionAdapter = new SectionAdapter(R.layout.item_cart_session_content,
                R.layout.item_cart_session_title, new ArrayList<>());
        recyclerGoods.setAdapter(sectionAdapter);
        sectionAdapter.bindToRecyclerView(recyclerGoods);

        // Tapping a goods row opens its detail page in the web view activity through ARouter, with
        // the goods id appended to the target URL; header taps are ignored.
        sectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            MySection mySection = (MySection) adapter.getData().get(position);
            if (!mySection.isHeader) {
                ARouter.getInstance()
                        .build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL", "https://mall.example/html-src/dist/#/goods-detail?goods_id=" +
                                mySection.t.getGoods_id())
                        .navigation();
            }

        });

        // Plus and minus change the quantity by goods id on the server when logged in, or change
        // the bean through the local DAO otherwise; other child views are ignored.
        sectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MySection mySection = (MySection) adapter.getData().get(position);
            ShopGoodsBean goodsBean = mySection.t;
            int goodsId = goodsBean.getGoods_id();
            switch (view.getId()) {
                case R.id.iv_reduce:
                    if (mPresenter != null) {
                        if (isLogin) {
                            mPresenter.alterGoodsNum(mActivity, MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, ""),
                                    goodsId, CART_REDUCE);
                        } else {
                            mPresenter.alterGoodsNumLocal(shopGoodsBeanDao, goodsBean, CART_REDUCE);
                        }
                    }
                    break;
                case R.id.iv_add:
                    if (mPresenter != null) {
                        if (isLogin) {
                            mPresenter.alterGoodsNum(mActivity, MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, ""),
                                    goodsId, CART_ADD);
                        } else {
                            mPresenter.alterGoodsNumLocal(shopGoodsBeanDao, goodsBean, CART_ADD);
                        }
                    }
                    break;
                default:
                    break;
            }
        });
        //购物车模块右侧猜你喜欢模块
        recyclerLike.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Two staggered columns, filled in onGetCartDataSuccess with the goods of the suggestion
        // shop.
        cartLikeAdapter = new CartLikeAdapter(R.layout.item_cart_like);
        recyclerLike.setAdapter(cartLikeAdapter);
        cartLikeAdapter.bindToRecyclerView(recyclerLike);

        // Tapping a suggestion opens the same detail page as a cart row.
        cartLikeAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/ui/WebViewActivityOriginal")
                .withString("WEB_TARGET_URL", "https://mall.example/html-src/dist/#/goods-detail?goods_id=" +
                        ((ShopGoodsBean)adapter.getData().get(position)).getGoods_id())
                .navigation());

        // Cart icon on a suggestion: goods with is_pin equal to 1 are refused with a toast. Others
        // are added once, by id on the server when logged in, or as the whole bean into the local
        // DAO.
        cartLikeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_cart) {
                if (((ShopGoodsBean) adapter.getData().get(position)).getIs_pin() == 1) {
                    showMessage("拼团商品禁止添加购物车");
                    return;
                }
                int goodsId = ((ShopGoodsBean)adapter.getData().get(position)).getGoods_id();
                if (mPresenter != null) {
                    if (isLogin) {
                        mPresenter.addCart(mActivity, MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, ""),
                                goodsId, ADD_CART_DEFAULT_NUM);
                    } else {
                        mPresenter.addCartLocal((ShopGoodsBean) adapter.getData().get(position), shopGoodsBeanDao);
                    }
                }
            }
        });
    }

    /**
     * Load-more is off; pull-to-refresh asks the presenter for the cart again, and hideLoading
     * ends the refresh animation.
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                String assToken = MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, "");
                mPresenter.getCartData(assToken);
            }
        });
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        ProgressDialogs.showProgressDialog(mActivity);
    }

    @Override
    public void hideLoading() {
        // Also finishes pull-to-refresh, so a refresh ends whenever the presenter hides loading.
        ProgressDialogs.dismissDialog();
        smartRefreshLayout.finishRefresh();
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
    public void onGetCartDataSuccess(List<CartBean> cartBeans) {
        //获取服务器商品信息，添加到右侧"猜你喜欢"
        for (CartBean cartBean : cartBeans) {
            // The shop whose trimmed name equals this literal is not a cart shop: its goods fill
            // the suggestions grid, and the logged-in loop below skips it.
            if ("推荐商品".equals(cartBean.getShop_name().trim())) {
                cartLikeAdapter.setNewData(cartBean.getShop_goods());
            }
        }

        // Cleared before either branch, so an empty server response or an empty local table leaves
        // no rows.
        goodsCarList.clear();
        boolean hasData = false;
        boolean hasNativeData = false;
        //登录此时展示服务器购物车数据
        if (isLogin) {
            for (CartBean cartBean : cartBeans) {
                if (!"推荐商品".equals(cartBean.getShop_name().trim())) {
                    hasData = true;
                    goodsCarList.add(new MySection(true, cartBean.getShop_name(), false));
                    for (ShopGoodsBean shopGoodsBean : cartBean.getShop_goods()) {
                        goodsCarList.add(new MySection(shopGoodsBean, cartBean.getShop_name()));
                    }
                }
            }
        } else {
            //显示本地数据
            // 数据库缓存数据显示
            List<ShopGoodsBean> shopGoodsBeans = shopGoodsBeanDao.getAll();
            // Logged out: server shops are ignored and all locally stored goods appear under one
            // header; an empty table leads to the empty state.
            if (shopGoodsBeans.size() > 0) {
                hasNativeData = true;
                goodsCarList.add(new MySection(true, "购物车", false));
                for (ShopGoodsBean shopGoodsBean : shopGoodsBeans) {
                    goodsCarList.add(new MySection(shopGoodsBean, "购物车"));
                }
            }
        }
        sectionAdapter.setNewData(goodsCarList);
        // The empty state hides the cart, bottom bar and delete button and unchecks select-all, so
        // the next non-empty load does not reselect everything.
        if (!hasData && !hasNativeData) {
            layoutCart.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.GONE);
            cbTotal.setChecked(false);
            tvDelete.setVisibility(View.GONE);
        } else {
            layoutCart.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            // Select-all carries over reloads: the newly loaded rows are all selected and the
            // total is recomputed. Otherwise it is recomputed from the rows' flags (local rows keep theirs).
            if (cbTotal.isChecked()) {
                handleSelectAll(cbTotal.isChecked());
                //发送全选状态
                LiveDataBus.get().with("cart_item_checked_changed").setValue(true);
            } else {
                LiveDataBus.get().with("cart_item_checked_changed").setValue(false);
            }
        }
    }

    /**
     * Shows the message as a snackbar through ArmsUtils rather than as a toast.
     */
    @Override
    public void showMessage2(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }


    /**
     * Pay button: builds buy_car_ids from the selected goods rows as id:quantity pairs joined by
     * commas and opens the order confirmation page with type 1.
     */
    @OnClick({R.id.tv_pay})
    public void onTopCLickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                StringBuilder buyCarIds = new StringBuilder();
                final String GOODS_ID_AMOUNT_SPLIT = ":";
                final String GOODS_AMOUNT_SPLIT = ",";
                for (MySection mySection : goodsCarList) {
                    if (!mySection.isHeader) {
                        if (mySection.t.isSelected()) {
                            buyCarIds.append(mySection.t.getGoods_id())
                                    .append(GOODS_ID_AMOUNT_SPLIT)
                                    .append(mySection.t.getHave_num())
                                    .append(GOODS_AMOUNT_SPLIT);
                        }
                    }
                }
                // An empty builder means no row was selected, so the user is told and navigation
                // is skipped.
                if (buyCarIds.length() < 1) {
                    showMessage("您还未选中商品");
                    return;
                }
                // 去除末尾一个逗号
                buyCarIds.deleteCharAt(buyCarIds.length() - 1);
                // Example: selected goods 5 with quantity 2 and goods 9 with quantity 1 build
                // "5:2,9:1,", and after the trailing comma is dropped "5:2,9:1" is sent.
                ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL", "https://mall.example/html-src/dist/#/ensure-order" +
                                "?type=" + 1 + "&buy_car_ids=" +
                                buyCarIds.toString())
                        .navigation();
                break;
            default:
                break;
        }
    }

}
