/*
 * Home screen fragment that shows a banner, a notice ticker, category tags and the recommended,
 * group-buy, ranking and local area goods lists, and sends taps to web pages or the message
 * screen. Once setupFragmentComponent has injected mPresenter, initData subscribes to the login
 * flag, opens the cart goods DAO, starts the main page request, and sets up the lists, the
 * back-to-top button, the scroll listener and pull-to-refresh. The presenter then calls back into
 * initBanner, initTips, getMainPageListSuccess, showMessageNotReadTip and hideLoading to fill the
 * screen. The unread message check runs on every resume, refresh and message tap, and its result
 * is kept in hasNotice and time for the message screen.
 */
package com.taltevan.app.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.layoutscroll.layoutscrollcontrols.view.EasyLayoutScroll;
import com.taltevan.app.Bean.SystemTipBean;
import com.taltevan.app.Bean.cart.ShopGoodsBean;
import com.taltevan.app.Bean.homepage.CategoryBanguoListBean;
import com.taltevan.app.Bean.homepage.CategoryEverygodListBean;
import com.taltevan.app.Bean.homepage.GoodCategoryLogoBean;
import com.taltevan.app.Bean.homepage.LunboBean;
import com.taltevan.app.Bean.homepage.MainPageResponse;
import com.taltevan.app.Bean.homepage.NoticeBean;
import com.taltevan.app.Bean.homepage.PintuanGoodsListBean;
import com.taltevan.app.Bean.homepage.TuijianGoodsListBean;
import com.taltevan.app.R;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.base.MyApplication;
import com.taltevan.app.di.component.DaggerHomePageComponent;
import com.taltevan.app.mvp.contract.HomePageContract;
import com.taltevan.app.mvp.presenter.HomePagePresenter;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.adapter.AssembleAdapter;
import com.taltevan.app.mvp.ui.adapter.BgjAdapter;
import com.taltevan.app.mvp.ui.adapter.HomeSectionAdapter;
import com.taltevan.app.mvp.ui.adapter.HomeSortAdapter;
import com.taltevan.app.mvp.ui.adapter.HotAdapter;
import com.taltevan.app.mvp.ui.adapter.section.HomeSection;
import com.taltevan.app.roomdao.cart.ShopGoodsBeanDao;
import com.taltevan.app.ui.Const;
import com.taltevan.app.widget.ProgressDialogs;
import com.taltevan.app.widget.banner.BannerLayout;
import com.taltevan.app.widget.banner.layoutmanager.WebBannerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomePageFragment extends BaseFragment<HomePagePresenter> implements HomePageContract.View {

    @BindView(R.id.iv_system_message_tip)
    ImageView ivTip;//首页系统消息提示

    @BindView(R.id.recycler)
    BannerLayout recyclerBanner;
    //上下翻动
    @BindView(R.id.upview1)
    EasyLayoutScroll easyLayoutScroll;

    //商品分类标签RV
    @BindView(R.id.tv_sort)
    RecyclerView recyclerSort;
    private HomeSortAdapter homeSortAdapter;//标签adapter

    //推荐RV
    @BindView(R.id.rv_hot)
    RecyclerView recyclerViewHot;
    private HotAdapter hotAdapter;//推荐adapter

    //全部拼团
    @BindView(R.id.all_assemble)
    AutoLinearLayout allAssemble;
    //全部拼团RV
    @BindView(R.id.rv_assemble)
    RecyclerView recyclerAssemble;
    private AssembleAdapter assembleAdapter;//拼团adapter

    //榜果推荐
    @BindView(R.id.all_bgj)
    AutoLinearLayout allBgj;
    //榜果RV
    @BindView(R.id.rv_bgj)
    RecyclerView recyclerBGJ;
    private BgjAdapter bgjAdapter;//榜果adapter

    @BindView(R.id.sv_home)
    NestedScrollView mScrollView;

    @BindView(R.id.iv_float)
    ImageView imageViewFloatTop;

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_fruit_area)
    RecyclerView rvFruitArea;
    private HomeSectionAdapter homeSectionAdapter;
    /**
     * Set in initDatabase and handed to the presenter for the local area list, so it must be
     * assigned before initAllRecyclerView runs.
     */
    private ShopGoodsBeanDao shopGoodsBeanDao;

    /**
     * Context saved in onAttach and used for layout managers, adapters, toasts and the progress
     * dialog; it is null before the fragment is attached.
     */
    private Context mActivity;

    @BindView(R.id.ll_message)
    LinearLayout mMessage;//消息
    @BindView(R.id.ll_search_bar)
    LinearLayout mSearchBar;//搜索
    @BindView(R.id.ll_sign)
    LinearLayout mSign;//签到

    private boolean hasNotice = false;//系统通知
    /**
     * Create time of the first tip in the latest unread list; it keeps its previous value (0 at
     * start) when a reply has an empty or null list, and is sent to the message screen as
     * HAS_NOTICE_TIME.
     */
    private int time;

    /**
     * Mirrors the last AUTO_LOGIN value posted on the bus and is read by the presenter through
     * isLogin().
     */
    private boolean isLogin = false;

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host context for the view setup that runs after attachment.
        this.mActivity = context;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the contract view and injects mPresenter,
        // which every later step needs non-null.
        DaggerHomePageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's own view is added to the container by the
        // fragment manager.
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the DAO must exist before initAllRecyclerView passes it to the presenter,
        // and the request starts before the adapters are built, so getMainPageListSuccess, which
        // dereferences them, has to run only after this method returns.
        initLiveDataBus();

        initDatabase();

        Objects.requireNonNull(mPresenter).doMainPageRequest();

        initAllRecyclerView();

        initFloatingActionButton();

        initScrollViewListener();

        initRefreshLayout();//刷新

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks unread messages again on each resume, so the badge reflects changes made while
        // another screen was open.
        getSystemTip();
    }

    /**
     * 有新的系统消息
     */
    private void getSystemTip() {
        if (mPresenter != null) {
            // Passes the stored access token as it is, without checking it, to the notice request.
            mPresenter.getNotice(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN));
        }
    }

    /**
     * 初始化数据库
     */
    private void initDatabase() {
        shopGoodsBeanDao = MyApplication.getInstance().getAppDB().shopGoodsBeanDao();
    }

    /**
     * 初始化livedata
     */
    private void initLiveDataBus() {
        // The observer is tied to this fragment's lifecycle; a null value counts as logged out.
        LiveDataBus.get().with("AUTO_LOGIN", Boolean.class).observe(this, aBoolean -> {
            isLogin = aBoolean != null && aBoolean;
        });
    }

    private void initRefreshLayout() {
        //是否取消加载更多
        smartRefreshLayout.setEnableLoadMore(false);
        // A pull reloads the whole page and the unread state; the spinner is stopped by
        // finishRefresh in hideLoading.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新MainPage所有数据
            Objects.requireNonNull(mPresenter).doMainPageRequest();
            //获取最新的消息
            getSystemTip();
        });
    }

    /**
     * Each bound id opens a fixed web route, except the message entry, which rechecks unread state
     * and opens the native message screen.
     */
    @OnClick({
            R.id.ll_message,
            R.id.ll_sign,
            R.id.ll_search_bar,
            R.id.tv_pt_all,
            R.id.ll_hot_more,
            R.id.tv_tip_more,
    })
    public void onTopCLickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_hot_more:
                ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL", "https://www.shop.example/html-src/dist/#/search-result?type=tuijian")
                        .navigation();
                break;
            case R.id.ll_search_bar:
                ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL", "https://www.shop.example/html-src/dist/#/search")
                        .navigation();
                break;
            case R.id.ll_sign:
                ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL", "https://www.shop.example/html-src/dist/#/sign-in")
                        .navigation();
                break;
            case R.id.tv_pt_all:
                ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL", "https://www.shop.example/html-src/dist/#/search-result?type=pintuan")
                        .navigation();
                break;
            case R.id.ll_message:
                getSystemTip();
                // hasNotice and time are read after the getSystemTip call, from whatever
                // showMessageNotReadTip last stored.
                ARouter.getInstance().build("/activity/MessageActivity")
                        .withInt("HAS_NOTICE_TIME", time)
                        .withBoolean("HAS_NOTICE", hasNotice)
                        .navigation();
                break;
            case R.id.tv_tip_more:
                ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL", "https://www.shop.example/html-src/dist/#/notice-list")
                        .navigation();
                break;
            default:
                break;
        }
    }


    @Override
    public void initBanner(List<LunboBean> banner_list) {
        // No page dots are drawn, and the banner pages by itself.
        recyclerBanner.setShowIndicator(false);
        recyclerBanner.setAutoPlaying(true);
        WebBannerAdapter banner = new WebBannerAdapter(mActivity, banner_list);
        // The click position indexes the same list given to the adapter, and that item's goods_id
        // goes to the presenter for the detail page.
        banner.setOnBannerItemClickListener(position -> {
            if (mPresenter != null) {
                mPresenter.toWebGoodsDetail(banner_list.get(position).getGoods_id());
            }
        });
        recyclerBanner.setAdapter(banner);
    }

    @Override
    public void initTips(List<NoticeBean> notice_list) {
        // The ticker content and scrolling are built by the presenter inside easyLayoutScroll.
        Objects.requireNonNull(mPresenter).initTips(mActivity, notice_list, easyLayoutScroll);
    }

    @Override
    public boolean isLogin() {
        return isLogin;
    }

    @Override
    public void showMessage2(String message) {
        // Throws on a null message before anything is shown, and shows the text as a snackbar
        // rather than a toast.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showMessageNotReadTip(boolean hasnotice, List<SystemTipBean> list) {
        this.hasNotice = hasnotice;
        // Only the first tip's create time is kept, and only when the list has items.
        if (list != null && list.size() > 0) {
            time = list.get(0).getCreate_time();
        }
        // The badge is shown exactly when the server reports unread notices and hidden otherwise.
        if (this.hasNotice) {
            ivTip.setVisibility(View.VISIBLE);
        } else {
            ivTip.setVisibility(View.GONE);
        }
    }

    /**
     * Each list gets a layout manager, an adapter with a scale-in animation and a click handler;
     * isFirstOnly(false) replays the animation every time an item comes into view, not just the
     * first time.
     */
    private void initAllRecyclerView() {
        //分类
        recyclerSort.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        homeSortAdapter = new HomeSortAdapter(R.layout.item_sort_recycler_adapter);
        homeSortAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        homeSortAdapter.isFirstOnly(false);
        recyclerSort.setAdapter(homeSortAdapter);
        homeSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodCategoryLogoBean item = (GoodCategoryLogoBean) adapter.getData().get(position);
            // Game categories (is_game == 1) need a login token: with none stored a not-logged-in
            // toast is shown and nothing opens; otherwise the token is appended to the game page
            // address.
            if (1 == item.getIs_game()) {
                if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN))) {
                    showMessage(mActivity.getResources().getString(R.string.have_not_login));
                    return;
                }

                ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL",
                                "https://www.shop.example/" +
                                        item.getGame_url()
                                        + "/?asstoken=" +
                                        MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN)
                        )
                        .navigation();
            } else {
                // Other categories open the search page with the id and name in the query, e.g.
                // category 5 named apple gives category_id=5&key_word=apple.
                ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL",
                                "https://www.shop.example/html-src/dist/#/search-result?category_id=" +
                                        item.getCategory_id()
                                        + "&key_word=" +
                                        item.getCategory_name()
                        )
                        .navigation();
            }

        });

        //拼团
        recyclerAssemble.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
        assembleAdapter = new AssembleAdapter(R.layout.item_assemble_recycler_adapter);
        assembleAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        assembleAdapter.isFirstOnly(false);
        recyclerAssemble.setAdapter(assembleAdapter);
        // Unlike the other lists, group-buy taps build the goods detail route here instead of
        // going through the presenter.
        assembleAdapter.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/ui/WebViewActivityOriginal")
                        .withString("WEB_TARGET_URL", "https://www.shop.example/html-src/dist/#/goods-detail?goods_id=" + ((PintuanGoodsListBean) adapter.getData().get(position)).getGoods_id())
                        .navigation());

        //热门
        recyclerViewHot.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        hotAdapter = new HotAdapter(R.layout.item_hot_recycler_adapter);
        hotAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        hotAdapter.isFirstOnly(false);
        recyclerViewHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mPresenter != null) {
                // The numeric goods id is turned into a string for the presenter's detail
                // navigation.
                mPresenter.toWebGoodsDetail(String.valueOf(((TuijianGoodsListBean) adapter.getData().get(position)).getGoods_id()));
            }
        });

        //榜果
        recyclerBGJ.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        bgjAdapter = new BgjAdapter(R.layout.item_bgj_recycler_adapter);
        bgjAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        bgjAdapter.isFirstOnly(false);
        recyclerBGJ.setAdapter(bgjAdapter);
        bgjAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mPresenter != null) {
                mPresenter.toWebGoodsDetail(String.valueOf(((ShopGoodsBean) adapter.getData().get(position)).getGoods_id()));
            }
        });

        //本地果园
        homeSectionAdapter = new HomeSectionAdapter(R.layout.item_fruit_area_recycler, R.layout.home_item_title, new ArrayList<>());
        Objects.requireNonNull(mPresenter).initAreaRecyclerView(shopGoodsBeanDao, mActivity, rvFruitArea, homeSectionAdapter);
    }

    /**
     * FloatingActionButton
     */
    private void initFloatingActionButton() {
        // A tap on the floating button jumps the scroll view to the top.
        imageViewFloatTop.setOnClickListener(v -> mScrollView.fullScroll(NestedScrollView.FOCUS_UP));
    }

    private void initScrollViewListener() {
        // The presenter shows or hides the floating button as the page scrolls.
        Objects.requireNonNull(mPresenter).initScrollViewListener(mScrollView, imageViewFloatTop);
    }

    @Override
    public void showLoading() {
        ProgressDialogs.showProgressDialog(mActivity);
    }

    @Override
    public void hideLoading() {
        ProgressDialogs.dismissDialog();
        // Ending the refresh here means both the first load and pull-to-refresh finish through the
        // same callback.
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

    /**
     * Applies one main page reply: every section's data is replaced wholesale with setNewData, and
     * empty sections are hidden.
     */
    @Override
    public void getMainPageListSuccess(MainPageResponse response) {

        //MINE_PAGE_FRAGMENT 通知我的页面刷新UI
        LiveDataBus.get().with("MINE_PAGE_FRAGMENT").setValue(MainActivity.IS_MINE_FRAGMENT_FIRST);

        //首页分类标签
        homeSortAdapter.setNewData(response.getGood_category_logo());

        //推荐
        hotAdapter.setNewData(response.getTuijian_goods_list());

        //拼团推荐
        List<PintuanGoodsListBean> assembleList = response.getPintuan_goods_list();
        assembleAdapter.setNewData(assembleList);
        // The group-buy block is hidden when the list is null or empty.
        allAssemble.setVisibility(assembleList == null || assembleList.size() == 0 ? View.GONE : View.VISIBLE);

        //榜果推荐
        List<CategoryBanguoListBean> category_banguo_list = response.getCategory_banguo_list();
        // Only the first ranking category's goods are shown; when there is none the block is
        // hidden, but the adapter keeps its earlier data.
        if (category_banguo_list != null && category_banguo_list.size() > 0) {
            bgjAdapter.setNewData(category_banguo_list.get(0).getGoods_list());
            allBgj.setVisibility(View.VISIBLE);
        } else {
            allBgj.setVisibility(View.GONE);
        }

        //本地果园
        List<HomeSection> list = new ArrayList<>();
        for (CategoryEverygodListBean area : response.getCategory_everygod_list()) {
            List<ShopGoodsBean> goodsBeans = area.getGoods_list();
            if (goodsBeans != null && goodsBeans.size() > 0) {
                list.add(new HomeSection(true, area.getCategory_alias(), area.getCategory_id(), false));
                for (ShopGoodsBean bean : goodsBeans) {
                    list.add(new HomeSection(bean, area.getCategory_alias()));
                }
            }
        }
        homeSectionAdapter.setNewData(list);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
