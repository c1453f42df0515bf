package com.taltevan.app.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Live activities; ui.BaseActivity takes each one out when it is destroyed.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
