/*
 * Message centre with three rows, each opening its own route through ARouter. On setup it adds two
 * extras to its own intent, then lets ARouter copy the notice extras into fields. Those fields
 * decide whether the notices row shows its dot and a formatted time.
 */
package com.taltevan.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.taltevan.app.R;
import com.taltevan.app.di.component.DaggerMessageComponent;
import com.taltevan.app.mvp.contract.MessageContract;
import com.taltevan.app.mvp.presenter.MessagePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 消息中心. HAS_NOTICE shows the unread dot of the notices row and HAS_NOTICE_TIME (unix seconds)
 * its time; both are absent when opened from the sort page.
 */
@Route(path = "/activity/MessageActivity")
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.iv_system_message_tip)
    ImageView ivSystemMessage;
    @BindView(R.id.iv_transport_helper_tip)
    ImageView ivTransportHelper;
    @BindView(R.id.iv_system_tip_tip)
    ImageView ivSystemTip;
    @BindView(R.id.tv_system_message_time)
    TextView tvSystemMessageTime;
    @BindView(R.id.tv_transport_helper_time)
    TextView tvTransportHelper;
    @BindView(R.id.tv_system_tip_time)
    TextView tvSystemTip;
    /**
     * Stays false when the extra is absent, which hides the dot.
     */
    @Autowired(name = "HAS_NOTICE")
    boolean hasNotice;
    /**
     * Stays 0 when the extra is absent; only positive values are shown as a time.
     */
    @Autowired(name = "HAS_NOTICE_TIME")
    int noticeTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // These extras are written into this activity's own intent rather than read from it, so
        // code that checks the intent later finds them set.
        getIntent().putExtra("NEED_BACK", true);
        getIntent().putExtra("NEED_TOOLBAR", true);
        // Must run before the reads below; until then both fields hold their defaults.
        ARouter.getInstance().inject(this);
        ivSystemTip.setVisibility(hasNotice ? View.VISIBLE : View.GONE);
        // Zero or a negative value leaves the row's time text as the layout set it.
        if (noticeTime > 0) {
            // 1000L keeps the product a long: 1,500,000,000 seconds times 1000 would overflow an
            // int.
            tvSystemTip.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(noticeTime * 1000L)));
        }
    }

    @OnClick({R.id.ll_system_message_tip, R.id.ll_transport_helper_tip, R.id.ll_system_tip_tip})
    public void onClick(View view) {
        // Only the three row ids are bound by @OnClick, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.ll_system_message_tip:
                ARouter.getInstance().build("/activity/SystemMessageActivity").navigation();
                break;
            case R.id.ll_transport_helper_tip:
                ARouter.getInstance().build("/activity/TransportHelperActivity").navigation();
                break;
            case R.id.ll_system_tip_tip:
                ARouter.getInstance().build("/activity/SystemTipActivity").navigation();
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
