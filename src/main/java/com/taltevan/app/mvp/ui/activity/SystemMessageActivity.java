/*
 * Shows system messages in a RecyclerView filled from a fixed sample list built in place rather
 * than from the presenter. Dagger injects the presenter in setupActivityComponent, initView only
 * supplies the layout id, and initData sets the toolbar flags and then builds the list. The rest
 * of the view contract either forwards to framework utilities or does nothing, since this screen
 * has no loading step.
 */
package com.taltevan.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.taltevan.app.Bean.TempBean;
import com.taltevan.app.R;
import com.taltevan.app.di.component.DaggerSystemMessageComponent;
import com.taltevan.app.mvp.contract.SystemMessageContract;
import com.taltevan.app.mvp.presenter.SystemMessagePresenter;
import com.taltevan.app.mvp.ui.adapter.SystemMessageAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/SystemMessageActivity")
public class SystemMessageActivity extends BaseActivity<SystemMessagePresenter> implements SystemMessageContract.View {

    /**
     * Set by SystemMessageActivity_ViewBinding, so it is null before binding and after unbind.
     */
    @BindView(R.id.rv_system_message)
    RecyclerView rvSystemMessage;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_message;
    }

    /**
     * Writes the flags into the activity's own intent rather than reading them from it, so
     * anything that checks them sees them only after initData has run.
     */
    private void initToolBar() {
        getIntent().putExtra("NEED_BACK",true);
        getIntent().putExtra("NEED_TOOLBAR",true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolBar();
        initSystemMessageRecyclerView();
    }

    private void initSystemMessageRecyclerView() {
        SystemMessageAdapter adapter = new SystemMessageAdapter(R.layout.item_system_message);
        adapter.bindToRecyclerView(rvSystemMessage);
        // Rows slide in from the right, and isFirstOnly(false) replays that animation each time a
        // row is shown again while scrolling, not only on its first appearance.
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        adapter.isFirstOnly(false);
        rvSystemMessage.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //数据
        List<TempBean> tempBeans = new ArrayList<>();
        // Eleven sample entries that differ only in their date and in the last flag, which
        // alternates starting with true, giving six true and five false.
        tempBeans.add(new TempBean("2019年04月11号", "版本更新提醒", "搬果將V1.7.1已经上线快去更新吧", true));
        tempBeans.add(new TempBean("2019年04月12号", "版本更新提醒", "搬果將V1.7.1已经上线快去更新吧", false));
        tempBeans.add(new TempBean("2019年04月13号", "版本更新提醒", "搬果將V1.7.1已经上线快去更新吧", true));
        tempBeans.add(new TempBean("2019年04月14号", "版本更新提醒", "搬果將V1.7.1已经上线快去更新吧", false));
        tempBeans.add(new TempBean("2019年04月15号", "版本更新提醒", "搬果將V1.7.1已经上线快去更新吧", true));
        tempBeans.add(new TempBean("2019年04月16号", "版本更新提醒", "搬果將V1.7.1已经上线快去更新吧", false));
        tempBeans.add(new TempBean("2019年04月17号", "版本更新提醒", "搬果將V1.7.1已经上线快去更新吧", true));
        tempBeans.add(new TempBean("2019年04月18号", "版本更新提醒", "搬果將V1.7.1已经上线快去更新吧", false));
        tempBeans.add(new TempBean("2019年04月19号", "版本更新提醒", "搬果將V1.7.1已经上线快去更新吧", true));
        tempBeans.add(new TempBean("2019年04月20号", "版本更新提醒", "搬果將V1.7.1已经上线快去更新吧", false));
        tempBeans.add(new TempBean("2019年04月21号", "版本更新提醒", "搬果將V1.7.1已经上线快去更新吧", true));
        // Replaces whatever the adapter held with this list and redraws the rows.
        adapter.setNewData(tempBeans);
    }

    /**
     * Empty, so show and hide requests made through the contract have no visible effect on this
     * screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on null before reaching the snackbar, because @NonNull on its own is not enforced
        // at runtime.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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
}
