/*
 * Applies shared window setup to each activity as it starts. It forces portrait orientation,
 * colours the status bar, and can wire a toolbar with back navigation and a title. Three boolean
 * intent extras steer it: "NEED_STATUS_BAR" (default true), "NEED_TOOLBAR" (default false) and
 * "NEED_BACK" (default false). GlobalConfiguration.injectActivityLifecycle registers it, and every
 * other callback is empty.
 */
package com.taltevan.app.configuration;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.taltevan.app.R;
import com.taltevan.app.utils.StatusBarUtil;
import com.taltevan.app.utils.ToolbarHelper;

import timber.log.Timber;

public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // Any exception from the orientation request is logged and swallowed, so the status
            // bar and toolbar setup below still runs.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            Timber.e(e.toString());
        }

        // The default is true, so an activity gets the tab_gb status bar unless its intent
        // explicitly passes false.
        if (activity.getIntent().getBooleanExtra("NEED_STATUS_BAR", true)) {
            //设置状态栏
            StatusBarUtil.setColor(activity, activity.getResources().getColor(R.color.tab_gb), 0);
            StatusBarUtil.setAndroidNativeLightStatusBar(activity, true);
        }

        if (activity.getIntent().getBooleanExtra("NEED_TOOLBAR", false)) {
            // Toolbar wiring only happens when the layout contains base_toolbar, and the cast then
            // requires the activity to be an AppCompatActivity.
            if (activity.findViewById(R.id.base_toolbar) != null) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                ToolbarHelper.setDisplayHomeUp(appCompatActivity, activity.getIntent().getBooleanExtra("NEED_BACK", false));
                ToolbarHelper.disableShowTitle(appCompatActivity);
                Toolbar toolbar = activity.findViewById(R.id.base_toolbar);
                // Tapping the navigation icon behaves exactly like the system back button.
                toolbar.setNavigationOnClickListener(v -> {
                    activity.onBackPressed();
                });
            }
            // The title view is filled independently of the toolbar check, using the activity's
            // own title, such as its manifest label or a value set by setTitle.
            if (activity.findViewById(R.id.base_title) != null) {
                TextView title = activity.findViewById(R.id.base_title);
                title.setText(activity.getTitle());
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
