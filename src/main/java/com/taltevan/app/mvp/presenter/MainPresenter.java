/*
 * Asks the server whether a newer app version exists and, if so, shows a modal dialog whose update
 * button opens the download address. mRootView is cast to Context, Activity and Lifecycleable, so
 * the view must be an activity that implements Lifecycleable. When the update is forced, the close
 * button is hidden.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.ArrayMap;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.BasePresenter;
import com.taltevan.app.Bean.VersionInfoResponse;
import com.taltevan.app.R;
import com.taltevan.app.mvp.contract.MainContract;
import com.taltevan.app.net.CommSubscriber;
import com.taltevan.app.net.Transformer;
import com.taltevan.app.utils.AppVersionUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends the current version name, type "1", and the app name with "商城" appended.
     */
    public void update() {
        Map<String, String> params;
        // ArrayMap needs API 19; older devices use HashMap, and the request receives the same
        // entries either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            params = new ArrayMap<>();
        } else {
            params = new HashMap<>();
        }
        params.put("version", AppVersionUtil.getVersionName((Context) mRootView));
        params.put("type", "1");
        params.put("appname", ((Activity) mRootView).getResources().getString(R.string.app_name)+"商城");
        //检查更新
        mModel.updateVersion(params).retryWhen(new RetryWithDelay(3, 1)).compose(Transformer.<VersionInfoResponse>commSchedulers((Lifecycleable) mRootView)).subscribe(new CommSubscriber<VersionInfoResponse>(mErrorHandler) {
            @Override
            public void onNext(VersionInfoResponse value) {
                // Only is_update 1 shows the dialog. force_update is compared as the string "1",
                // and null counts as not forced.
                if (value.getIs_update() == 1) {
                    showUpdateDialog(value.getUrl(), value.getVer_nod(), value.getRemark(), value.getForce_update() != null && value.getForce_update().equals("1"));
                }
            }
        });
    }

    private void showUpdateDialog(String downloadPath, String newVersionName, String description, boolean isForceUpdate) {
        AlertDialog alertDialog = new AlertDialog.Builder((Context) mRootView, R.style.Dialog).create();
        alertDialog.show();
        View contentView = LayoutInflater.from((Context) mRootView).inflate(R.layout.dialog_update, null);
        Objects.requireNonNull(alertDialog.getWindow()).setContentView(contentView);
        // Neither back nor an outside touch closes the dialog, so only its own buttons can dismiss
        // it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        TextView tv_new = contentView.findViewById(R.id.tv_new);
        TextView tv_update = contentView.findViewById(R.id.tv_update);
        ImageView iv_cancel = contentView.findViewById(R.id.iv_cancel);
        TextView tv_content = contentView.findViewById(R.id.tv_content);

        tv_new.setText("发现新版本：" + newVersionName);
        tv_content.setText(Html.fromHtml(description));

        Window window = alertDialog.getWindow();
        //设置Dialog的Window水平居中显示
        window.setGravity(Gravity.CENTER);
        //获取屏幕宽高
        Display display = ((Activity) mRootView).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog takes 85% of the width and 80% of the height; on a 1080×1920 display that is
        // 918×1536.
        layoutParams.width = (int) (display.getWidth() * 0.85);
        layoutParams.height = (int) (display.getHeight() * 0.8);
        window.setAttributes(layoutParams);

        // Opens the download address in whatever app handles ACTION_VIEW, then finishes this
        // activity.
        tv_update.setOnClickListener(v -> {
            alertDialog.dismiss();

            Uri uri = Uri.parse(downloadPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            mRootView.launchActivity(intent);
            mRootView.killMyself();
        });

        if (isForceUpdate) {
            iv_cancel.setVisibility(View.GONE);
        } else {
            iv_cancel.setVisibility(View.VISIBLE);
        }

        // Dismisses the dialog; in the forced case it also finishes the activity.
        iv_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (isForceUpdate) {
                mRootView.killMyself();
                return;
            }
        });
    }
}
