/*
 * Shows the user's account page: a header with avatar, name, level and balance, order-count
 * badges, two ad images, a four-column shortcut grid and game entries. doLogin reads the access
 * token from MMKV and asks the presenter for person data. The result comes back through
 * onGetPersonDataSuccess, which fills the views; with no token, doLogin only ends the refresh. A
 * reload starts on pull-to-refresh, on onResume while the static TO_LOGIN flag is set, or on a
 * true value on the MINE_PAGE_FRAGMENT LiveDataBus channel. The LOGOUT channel resets the header,
 * and most taps open a web page through the WebViewActivityOriginal route.
 */
package com.taltevan.app.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.taltevan.app.Bean.CenterShareBean;
import com.taltevan.app.Bean.LoginBean;
import com.taltevan.app.Bean.PersonDataBean;
import com.taltevan.app.R;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.di.component.DaggerMinePageComponent;
import com.taltevan.app.mvp.contract.MinePageContract;
import com.taltevan.app.mvp.presenter.MinePagePresenter;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.adapter.MeAdapter;
import com.taltevan.app.ui.Const;
import com.taltevan.app.ui.LoginActivity;
import com.taltevan.app.ui.ShowShareToOtherDialog;
import com.taltevan.app.widget.GridLayoutDivider;
import com.taltevan.app.widget.OvalImageView;
import com.taltevan.app.widget.ProgressDialogs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

/**
 * Implements the contract's View so the injected MinePagePresenter can report loading state,
 * messages, person data and share data back to this page.
 */
public class MinePageFragment extends BaseFragment<MinePagePresenter> implements MinePageContract.View {
    @BindView(R.id.iv_avatarhead)
    OvalImageView imageView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
    @BindView(R.id.tv_tot_money)
    TextView tvTotMoney;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_pay_ords)
    TextView tvPayOrds;
    @BindView(R.id.tv_fa_ords)
    TextView tvFaOrds;
    @BindView(R.id.tv_shou_ords)
    TextView tvShouOrds;
    @BindView(R.id.tv_virtual_wait_evaluate)
    TextView tvVirtualWaitEvalute;
    @BindView(R.id.tv_jl)
    TextView tvJL;
    @BindView(R.id.tv_nlj)
    TextView tvNLZ;
    @BindView(R.id.ll_jl)
    LinearLayout layoutFans;
    @BindView(R.id.rv_mine)
    RecyclerView recyclerMine;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_fans)
    View viewFans;
    @BindView(R.id.iv_advertising1)
    ImageView ivAd1;
    @BindView(R.id.iv_advertising2)
    ImageView ivAd2;
    @BindView(R.id.ll_fl1)
    LinearLayout llGame;
    /**
     * Public and static, so it can be set from anywhere without a reference to this fragment.
     * While it is true, every onResume reloads person data, and only a successful load clears it.
     */
    public static boolean TO_LOGIN = false;//标记是否跳转到登录
    /**
     * Captured in onAttach and used for toasts, Glide, dialogs and resources, so it is only usable
     * after attach.
     */
    private Context mActivity;
    /**
     * Click targets for the two ad images, filled from the platforms list. They stay null until an
     * entry with a non-empty image arrives, and until then a tap on that ad does nothing.
     */
    private String adUrlLeft;
    private String adUrlRight;

    public static MinePageFragment newInstance() {
        return new MinePageFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the page's Dagger component with this fragment as the contract View and injects
        // it. This is what supplies mPresenter, which initData dereferences straight away.
        DaggerMinePageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_page, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(mPresenter).setAvatorChange(appbar, toolbar);
        // The round launcher icon is a placeholder until person data loads the real avatar.
        GlideArms.with(this).load(R.mipmap.ic_launcher).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        initBottomButton();
        initRefreshLayout();
        initLiveDataBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failed load leaves TO_LOGIN set, so the next resume tries again.
        if (TO_LOGIN) doLogin();
    }

    private void initLiveDataBus() {
        // The observer is tied to this fragment's lifecycle. Only a non-null true triggers a
        // reload, and only once the presenter exists.
        LiveDataBus.get().with("MINE_PAGE_FRAGMENT", Boolean.class).observe(this, aBoolean -> {
            if (mPresenter != null && aBoolean != null && aBoolean) {
                doLogin();
            }
        });
        // Any value on LOGOUT, true or false, resets the header to its signed-out look: default
        // avatar, zero balance and counters, fan row shown, and level and all four badges hidden.
        // The name is cleared and then set to the sign-in prompt.
        LiveDataBus.get().with("LOGOUT", Boolean.class).observe(this, aBoolean -> {
            GlideArms.with(mActivity).load(getResources().getDrawable(R.mipmap.ic_launcher)).into(imageView);
            tvUserName.setText("");
            tvTotMoney.setText(mActivity.getResources().getString(R.string.price_zero_defaut));
            tvJL.setText("0");
            tvNLZ.setText("0");
            viewFans.setVisibility(View.VISIBLE);
            layoutFans.setVisibility(View.VISIBLE);
            tvJibie.setVisibility(View.GONE);
            tvPayOrds.setVisibility(View.GONE);
            tvFaOrds.setVisibility(View.GONE);
            tvShouOrds.setVisibility(View.GONE);
            tvVirtualWaitEvalute.setVisibility(View.GONE);
            showMessage("退出登录成功");
            tvUserName.setText("点击登录");
        });
    }

    private void initRefreshLayout() {
        // Only pull-down is used, and each pull calls doLogin. The spinner is stopped by
        // hideLoading after a request, or by doLogin itself when there is no token.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            doLogin();
        });
    }

    private void doLogin() {
        // A missing or empty token skips the request. The token is read a second time on the next
        // line to pass it on.
        if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, ""))) {
            Objects.requireNonNull(mPresenter).getPersonData(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN));
        } else {
            // Clears MainActivity's flag and stops the spinner here, because no request will reach
            // hideLoading.
            MainActivity.IS_MINE_FRAGMENT_FIRST = false;
            smartRefreshLayout.finishRefresh();
        }
    }

    private void initBottomButton() {
        // The click handler knows positions 0 to 7, which at four per row is two rows. The divider
        // is 1 wide in the line colour.
        recyclerMine.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerMine.addItemDecoration(new GridLayoutDivider(1, android.support.v4.content.ContextCompat.getColor(mActivity, R.color.line)));
        MeAdapter adapter = new MeAdapter(R.layout.item_me);
        recyclerMine.setAdapter(adapter);
        // The presenter supplies the items, and clicks are matched by index only. The list order
        // must therefore match the switch below.
        adapter.setNewData(Objects.requireNonNull(mPresenter).getList());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            final String token;
            // Positions outside 0 to 7 do nothing.
            switch (position) {
                case 0:
                    //个人资料
                    toWebView("https://www.shop.example/html-src/dist/#/personal-data");
                    break;
                case 1:
                    //直推会员
                    toWebView("https://www.shop.example/html-src/dist/#/direct-recommend");
                    break;
                case 2:
                    //分享赚钱
                    token = MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN, "");
                    if (TextUtils.isEmpty(token)) {
                        showMessage(mActivity.getResources().getString(R.string.have_not_login));
                        return;
                    }
                    mPresenter.getShareData(mActivity, token);
                    break;

                case 3:
                    //收货地址
                    toWebView("https://www.shop.example/html-src/dist/#/harvest-address");
                    break;

                case 4:
                    //我的团队
                    toWebView("https://www.shop.example/html-src/dist/#/my-tuan");
                    break;

                case 5:
                    //优惠券
                    toWebView("https://www.shop.example/html-src/dist/#/youhuiquan");
                    break;

                case 6:
                    //我的收藏
                    toWebView("https://www.shop.example/html-src/dist/#/my-collection");
                    break;

                case 7:
                    //我的足迹
                    toWebView("https://www.shop.example/html-src/dist/#/my-footprint");
                    break;
            }
        });
    }

    /**
     * 好友分享
     */
    private void showShareFriend(CenterShareBean bean) {
        // Builds a one-key share panel with SSO disabled on authorization and the QQ, QZone and
        // WechatFavorite platforms hidden.
        final OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        oks.addHiddenPlatform(QQ.NAME);//隐藏平台
        oks.addHiddenPlatform(QZone.NAME);
        oks.addHiddenPlatform(WechatFavorite.NAME);
        // Only Wechat and WechatMoments get custom webpage content. Both use the bean's title,
        // description and logo and differ only in the type suffix, so a share address ending in
        // ?id=5 becomes ?id=5&type=2 for Wechat and ?id=5&type=3 for WechatMoments.
        oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
            if (mPresenter != null) {
                if (platform.getName().equalsIgnoreCase(Wechat.NAME)/*微信好友*/) {
                    paramsToShare.setTitle(bean.getTitle());
                    paramsToShare.setText(bean.getDescript());
                    paramsToShare.setImageUrl(bean.getLogo());
                    paramsToShare.setUrl(bean.getShareAddress() + "&type=2");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                } else if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)   /*微信朋友圈*/) {
                    paramsToShare.setTitle(bean.getTitle());
                    paramsToShare.setText(bean.getDescript());
                    paramsToShare.setImageUrl(bean.getLogo());
                    paramsToShare.setUrl(bean.getShareAddress() + "&type=3");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        // Adds a face-to-face button that opens ShowShareToOtherDialog with the whole bean
        // serialized to JSON by the app's Gson.
        oks.setCustomerLogo(BitmapFactory.decodeResource(getResources(), R.drawable.facing_each_other), "面对面", v -> {
            if (mPresenter != null) {
                ShowShareToOtherDialog dialog = new ShowShareToOtherDialog(mActivity, ArmsUtils.obtainAppComponentFromContext(mActivity).gson().toJson(bean));
                dialog.show();
            }
        });
        // 启动分享
        oks.show(mActivity);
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
        ProgressDialogs.dismissDialog();
        // Also ends pull-to-refresh, so the spinner stops when the presenter finishes loading.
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
    public void killMyself() {

    }

    @Override
    public void onGetPersonDataSuccess(PersonDataBean bean) {
        if (getActivity() != null) {
            // Merges one field of the fresh data, tx_pwd_status, into the cached login user stored
            // as JSON under USERINFO, and writes it back. If no cached user parses, nothing is
            // written.
            Gson gson = ArmsUtils.obtainAppComponentFromContext(getActivity()).gson();
            LoginBean.DataBean ldb = gson.fromJson(MMKV.defaultMMKV().decodeString(Const.USERINFO), LoginBean.DataBean.class);
            if (ldb != null) {
                ldb.setTx_pwd_status(bean.getTx_pwd_status());
                MMKV.defaultMMKV().encode(Const.USERINFO, ArmsUtils.obtainAppComponentFromContext(getActivity()).gson().toJson(ldb));
            }
        }
        // Cleared only here, on success.
        TO_LOGIN = false;
        // Each badge is visible only for a count above zero; for example, 3 shows "3" and 0 hides
        // the badge.
        handleNumTips(tvPayOrds, bean.getPay_ords());
        handleNumTips(tvFaOrds, bean.getFa_ords());
        handleNumTips(tvShouOrds, bean.getShou_ords());
        handleNumTips(tvVirtualWaitEvalute, bean.getVirtual_wait_evaluate());
        tvUserName.setText(bean.getUser_name());
        tvTotMoney.setText(String.valueOf(bean.getTot_money()));
        tvJL.setText(bean.getTeam_jiang());
        tvNLZ.setText(bean.getEnergy());
        // If the level text, trimmed, equals the normal_member string, the fan row and level label
        // are hidden. Any other level shows them with the level text, and getJibie must not be
        // null.
        String level = getResources().getString(R.string.normal_member);
        //隐藏粉丝
        if (bean.getJibie().trim().equals(level)) {
            viewFans.setVisibility(View.GONE);
            layoutFans.setVisibility(View.GONE);
            tvJibie.setVisibility(View.GONE);
        } else {
            viewFans.setVisibility(View.VISIBLE);
            layoutFans.setVisibility(View.VISIBLE);
            tvJibie.setVisibility(View.VISIBLE);
            tvJibie.setText(bean.getJibie());
        }
        GlideArms.with(mActivity).load(bean.getAvatarhead()).into(imageView);
        //上单图
        if (bean.getPlatforms() != null && bean.getPlatforms().size() > 0) {
            for (int i = 0; i < bean.getPlatforms().size(); i++) {
                String imageUrl = bean.getPlatforms().get(i).getAdv_image();
                if (!TextUtils.isEmpty(imageUrl)) {
                    GlideArms.with(mActivity).load(imageUrl).into(i == 0 ? ivAd1 : ivAd2);
                    //赋值跳转地址
                    if (i == 0) adUrlLeft = bean.getPlatforms().get(i).getAdv_url();
                    else adUrlRight = bean.getPlatforms().get(i).getAdv_url();
                }
            }
        }
        // 0代表关闭，1代表开启
        if (bean.getGuo_open() == 0) {
            llGame.setVisibility(View.GONE);
        } else if (bean.getGuo_open() == 1) {
            llGame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getShareDataSuccess(CenterShareBean bean) {
        // Reply to the getShareData request started by grid position 2.
        showShareFriend(bean);
    }

    /**
     * 如果订单数量大于0，显示数字并赋值，否则隐藏
     */
    private void handleNumTips(TextView textView, int num) {
        // Zero and negative counts both hide the badge.
        if (num > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(num));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Ads open only once their URL is set. The two game entries and personal data require a token,
     * while the order, balance and settings pages open without one.
     */
    @OnClick({R.id.iv_advertising1, R.id.iv_advertising2, R.id.ll_fl1, R.id.ll_fl2, R.id.tv_view_all_order, R.id.ll_order_detail_0, R.id.ll_order_detail_1, R.id.ll_order_detail_2, R.id.ll_order_detail_3, R.id.ll_my_balance, R.id.ll_person_data, R.id.iv_set})
    public void onTopCLickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_advertising1:
                if (adUrlLeft != null && !TextUtils.isEmpty(adUrlLeft)) {
                    toWebView(adUrlLeft);
                }
                break;
            case R.id.iv_advertising2:
                if (adUrlRight != null && !TextUtils.isEmpty(adUrlRight)) {
                    toWebView(adUrlRight);
                }
                break;
            case R.id.ll_fl1:
                if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN))) {
                    showMessage(mActivity.getResources().getString(R.string.have_not_login));
                    return;
                }
                // The token is appended as the asstoken query parameter and read again from MMKV.
                // The game opens in the same web route that toWebView uses.
                ARouter.getInstance().build("/ui/WebViewActivityOriginal").withString("WEB_TARGET_URL", "https://www.shop.example/GuoGuoGame/" + "?asstoken=" + MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN)).navigation();
                break;
            case R.id.ll_fl2:
                if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN))) {
                    showMessage(mActivity.getResources().getString(R.string.have_not_login));
                    return;
                }
                ARouter.getInstance().build("/ui/WebViewActivityOriginal").withString("WEB_TARGET_URL", "https://www.shop.example/FruitTreeGame/" + "?asstoken=" + MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN)).navigation();
                break;
            case R.id.tv_view_all_order:
                toWebView("https://www.shop.example/html-src/dist/#/my-order?current_tab=all");
                break;
            case R.id.ll_order_detail_0:
                toWebView("https://www.shop.example/html-src/dist/#/my-order?current_tab=0");
                break;
            case R.id.ll_order_detail_1:
                toWebView("https://www.shop.example/html-src/dist/#/my-order?current_tab=1");
                break;
            case R.id.ll_order_detail_2:
                toWebView("https://www.shop.example/html-src/dist/#/my-order?current_tab=2");
                break;
            case R.id.ll_my_balance:
                toWebView("https://www.shop.example/html-src/dist/#/my-balance");
                break;
            case R.id.ll_order_detail_3:
                toWebView("https://www.shop.example/html-src/dist/#/my-order?current_tab=3");
                break;
            case R.id.ll_person_data:
                // Unlike the game entries, a missing token here also opens LoginActivity, not just
                // the toast.
                if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN))) {
                    showMessage(mActivity.getResources().getString(R.string.have_not_login));
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                toWebView("https://www.shop.example/html-src/dist/#/personal-data");
                break;
            case R.id.iv_set:
                toWebView("https://www.shop.example/html-src/dist/#/set");
                break;
        }
    }

    public void toWebView(String url) {
        // Every web page in this fragment opens through this route, with the target passed as the
        // WEB_TARGET_URL string extra.
        ARouter.getInstance().build("/ui/WebViewActivityOriginal").withString("WEB_TARGET_URL", url).navigation();
    }
}
