/*
 * Shows a list of delivery notices in a RecyclerView, filled with a fixed set of sample entries
 * built in code. Dagger puts the presenter into the activity through setupActivityComponent.
 * initData then runs initToolBar before the list setup, so the toolbar extras are already in the
 * intent when the list is built. The remaining methods are the contract's View hooks that the
 * presenter calls: the loading pair does nothing, and the others show a snackbar, start an
 * activity or finish this one.
 */
package com.taltevan.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.taltevan.app.Bean.TempBean;
import com.taltevan.app.R;
import com.taltevan.app.di.component.DaggerTransportHelperComponent;
import com.taltevan.app.mvp.contract.TransportHelperContract;
import com.taltevan.app.mvp.presenter.TransportHelperPresenter;
import com.taltevan.app.mvp.ui.adapter.TransportHelperAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/TransportHelperActivity")
public class TransportHelperActivity extends BaseActivity<TransportHelperPresenter> implements TransportHelperContract.View {

    /**
     * Set by TransportHelperActivity_ViewBinding from R.id.rv_transport_helper. It is null until
     * that binding runs and null again after unbind.
     */
    @BindView(R.id.rv_transport_helper)
    RecyclerView rvTransportHelper;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout is the one whose views the binding searches, so it must contain
        // rv_transport_helper.
        return R.layout.activity_transport_helper;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this activity as the contract View,
        // then injects the presenter into mPresenter via TransportHelperActivity_MembersInjector.
        DaggerTransportHelperComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Writes NEED_BACK and NEED_TOOLBAR into this activity's own launching intent, so any code
     * that later reads those extras from getIntent() sees true for both.
     */
    private void initToolBar() {
        getIntent().putExtra("NEED_BACK",true);
        getIntent().putExtra("NEED_TOOLBAR",true);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolBar();
        initTransportHelperRecyclerView();
    }

    /***
     * @Description 初始化物流消息列表（示例数据）
     */
    private void initTransportHelperRecyclerView() {
        // Every row is inflated from item_transport_helper.
        TransportHelperAdapter transportHelperAdapter = new TransportHelperAdapter(R.layout.item_transport_helper);
        // Binding ties the adapter to this RecyclerView so it can reach the row views it creates.
        transportHelperAdapter.bindToRecyclerView(rvTransportHelper);
        // Rows slide in from the right, and isFirstOnly(false) replays the animation whenever a
        // row appears again, not only the first time.
        transportHelperAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        transportHelperAdapter.isFirstOnly(false);
        rvTransportHelper.setAdapter(transportHelperAdapter);
        // Eleven entries that differ only in the first text and in the boolean, which alternates
        // starting from true. setNewData replaces whatever list the adapter held with this one.
        List<TempBean> tempBeans = new ArrayList<>();
        tempBeans.add(new TempBean("2019年04月11号", "亲，您购买的宝贝已经成功签收啦！", "已签收，您在搬果將购买的宝贝已经到了墙点击确认收货哦", true));
        tempBeans.add(new TempBean("2019年04月12号", "亲，您购买的宝贝已经成功签收啦！", "已签收，您在搬果將购买的宝贝已经到了墙点击确认收货哦", false));
        tempBeans.add(new TempBean("2019年04月13号", "亲，您购买的宝贝已经成功签收啦！", "已签收，您在搬果將购买的宝贝已经到了墙点击确认收货哦", true));
        tempBeans.add(new TempBean("2019年04月14号", "亲，您购买的宝贝已经成功签收啦！", "已签收，您在搬果將购买的宝贝已经到了墙点击确认收货哦", false));
        tempBeans.add(new TempBean("2019年04月15号", "亲，您购买的宝贝已经成功签收啦！", "已签收，您在搬果將购买的宝贝已经到了墙点击确认收货哦", true));
        tempBeans.add(new TempBean("2019年04月16号", "亲，您购买的宝贝已经成功签收啦！", "已签收，您在搬果將购买的宝贝已经到了墙点击确认收货哦", false));
        tempBeans.add(new TempBean("2019年04月17号", "亲，您购买的宝贝已经成功签收啦！", "已签收，您在搬果將购买的宝贝已经到了墙点击确认收货哦", true));
        tempBeans.add(new TempBean("2019年04月18号", "亲，您购买的宝贝已经成功签收啦！", "已签收，您在搬果將购买的宝贝已经到了墙点击确认收货哦", false));
        tempBeans.add(new TempBean("2019年04月19号", "亲，您购买的宝贝已经成功签收啦！", "已签收，您在搬果將购买的宝贝已经到了墙点击确认收货哦", true));
        tempBeans.add(new TempBean("2019年04月20号", "亲，您购买的宝贝已经成功签收啦！", "已签收，您在搬果將购买的宝贝已经到了墙点击确认收货哦", false));
        tempBeans.add(new TempBean("2019年04月21号", "亲，您购买的宝贝已经成功签收啦！", "已签收，您在搬果將购买的宝贝已经到了墙点击确认收货哦", true));
        transportHelperAdapter.setNewData(tempBeans);

    }

    /**
     * Both loading hooks are empty, so presenter calls to show or hide loading have no visible
     * effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same null check for the intent, after which ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close this screen.
        finish();
    }


}
