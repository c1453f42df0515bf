/*
 * Turns the home-up arrow on or off and hides the title on an activity's support action bar. When
 * the activity has no action bar, the layout's base_toolbar is installed first.
 */
package com.taltevan.app.utils;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.taltevan.app.R;

/**
 * Works on the activity's support action bar. When there is none yet, the layout's base_toolbar
 * becomes it.
 */
public class ToolbarHelper {

    public static void setDisplayHomeUp(AppCompatActivity activity, boolean show) {
        ActionBar bar = actionBar(activity);
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(show);
        }
    }

    public static void disableShowTitle(AppCompatActivity activity) {
        ActionBar bar = actionBar(activity);
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }
    }

    private static ActionBar actionBar(AppCompatActivity activity) {
        if (activity.getSupportActionBar() == null) {
            View toolbar = activity.findViewById(R.id.base_toolbar);
            // A missing view is null and fails this check too, which leaves getSupportActionBar
            // null, so the callers change nothing.
            if (toolbar instanceof Toolbar) {
                activity.setSupportActionBar((Toolbar) toolbar);
            }
        }
        return activity.getSupportActionBar();
    }
}
