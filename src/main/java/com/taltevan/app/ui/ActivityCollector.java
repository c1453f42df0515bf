package com.taltevan.app.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities that are alive. Nothing adds to it yet, so removing is all there is.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
