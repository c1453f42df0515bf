/*
 * Shows and hides one app-wide loading dialog held in static fields. showProgressDialog builds the
 * dialog on the first call and shows it again if it is hidden. While it is already showing, the
 * call does nothing. dismissDialog dismisses the dialog and clears the fields, so the next show
 * builds a new one on the caller's context. Errors in either path are logged through Timber
 * instead of thrown.
 */
package com.taltevan.app.widget;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltevan.app.R;
import com.taltevan.app.base.MyApplication;

import java.util.Objects;

import timber.log.Timber;

/**
 * 转动的圆形进度条
 */
public class ProgressDialogs {
    /**
     * Shared by every caller; null means the next show builds a new dialog.
     */
    private static Dialog proDialog;
    private static ObjectAnimator anim;
    public static void dismissDialog() {
        try {
            // Does nothing when no dialog exists, so it can be called repeatedly.
            if (proDialog != null) {
                proDialog.dismiss();
                proDialog = null;
            }
            if (anim != null) {
                anim.cancel();
                anim = null;
            }
        } catch (Exception e) {
            Timber.e(e.toString());
        }

    }

    //显示圆形进度条
    public static void showProgressDialog(Context mContext){
        if(mContext==null)return;

        try {
            // A dialog needs a window context, so calls that pass the Application context are
            // ignored.
            if(mContext instanceof Application){
                return;
            }

            if (proDialog == null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.dlg_progress_bar,null);
                LinearLayout layout = view.findViewById(R.id.dialog);
                TextView tvMessage = view.findViewById(R.id.id_tv_loadingmsg);
                ImageView ivProgressBar = view.findViewById(R.id.progressBar);
                // The loading image is loaded through the application instance, not through
                // mContext.
                Glide.with(MyApplication.getInstance()).load(R.drawable.add_loading).into(ivProgressBar);

                tvMessage.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                proDialog = new Dialog(mContext, R.style.progress_dialog);
                // A transparent window background leaves only the layout's own content visible.
                Objects.requireNonNull(proDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                proDialog.show();
                // The content view is set after show. Back cancels the dialog, touching outside
                // does not. A cancelled dialog is dropped, so the next show builds a fresh one on
                // its caller's context.
                proDialog.setCanceledOnTouchOutside(false);
                proDialog.setCancelable(true);
                proDialog.setOnCancelListener(dialog -> proDialog = null);
                proDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else if (!proDialog.isShowing()) {
                proDialog.show();
            }
        } catch (Exception e) {
            Timber.e(e.toString());
        }

    }
}
