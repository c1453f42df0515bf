/*
 * Shows system notices fetched through the presenter in a pull-to-refresh list and opens a
 * notice's web page when it is tapped. initData sets the toolbar flags, builds the list and
 * configures refresh. Every onResume and every pull requests page one, using the login token read
 * from MMKV. The presenter answers through the view contract: showLoading and hideLoading drive a
 * progress dialog and end the refresh animation, and getNoticeSuccess replaces the list contents.
 */
package com.taltevan.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.taltevan.app.Bean.SystemTipBean;
import com.taltevan.app.R;
import com.taltevan.app.di.component.DaggerSystemTipComponent;
import com.taltevan.app.mvp.contract.SystemTipContract;
import com.taltevan.app.mvp.presenter.SystemTipPresenter;
import com.taltevan.app.mvp.ui.adapter.SystemTipAdapter;
import com.taltevan.app.ui.Const;
import com.taltevan.app.widget.ProgressDialogs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.List;

@Route(path = "/activity/SystemTipActivity")
public class SystemTipActivity extends BaseActivity<SystemTipPresenter> implements SystemTipContract.View {
    /**
     * Only page one is ever requested, because load-more is disabled and nothing here changes this
     * value.
     */
    private static int FRESH_PAGE = 1;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_system_tip)
    RecyclerView rvSystemTip;
    private SystemTipAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemTipComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_tip;
    }

    private void initToolBar() {
        getIntent().putExtra("NEED_BACK", true);
        getIntent().putExtra("NEED_TOOLBAR", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, so the notices are fetched
        // again each time the activity comes back to the front.
        refreshNotice(FRESH_PAGE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolBar();
        initSystemTipRecyclerView();
        initRefreshLayout();
    }

    private void refreshNotice(int page) {
        // Skips the request when no presenter has been injected; the list then stays as it was and
        // no error is shown.
        if (mPresenter != null) {
            MMKV mmkv = MMKV.defaultMMKV();
            // Falls back to the given default when no token is stored, and the request is still
            // sent with that value.
            String userToke = mmkv.decodeString(Const.LOGIN_ASSTOKEN, "");
            mPresenter.getNotice(userToke, page);
        }
    }

    private void initRefreshLayout() {
        // Only pull-down refresh is enabled, so there is no paging beyond FRESH_PAGE.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshNotice(FRESH_PAGE);
        });
    }

    private void initSystemTipRecyclerView() {
        adapter = new SystemTipAdapter(R.layout.item_system_tip);
        adapter.bindToRecyclerView(rvSystemTip);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        adapter.isFirstOnly(false);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with custom_divider for the vertical list.
        divider.setDrawable(getResources().getDrawable(R.drawable.custom_divider));
        rvSystemTip.addItemDecoration(divider);
        rvSystemTip.setAdapter(adapter);
        // Appends the tapped item's id to a fixed notice-detail address and opens it through the
        // ARouter web view route; the lambda's adapter parameter shadows the field of the same
        // name.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //这里写跳转web界面的逻辑
            ARouter.getInstance().build("/ui/WebViewActivityOriginal").withString("WEB_TARGET_URL", "https://www.shop.example/html-src/dist/#/notice-detail?id=" + ((SystemTipBean) adapter.getData().get(position)).getId())
                    .navigation();
        });
    }

    @Override
    public void showLoading() {
        ProgressDialogs.showProgressDialog(this);
    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh animation, so a refresh started by pulling stops once the
        // presenter reports that loading has finished.
        ProgressDialogs.dismissDialog();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void getNoticeSuccess(List<SystemTipBean> list) {
        // Replaces every current row with the returned list, which fits because only page one is
        // ever fetched.
        adapter.setNewData(list);
    }
}
