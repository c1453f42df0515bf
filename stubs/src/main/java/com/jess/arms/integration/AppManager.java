// Stand-in for MVPArms (com.jess.arms), not served: keeps the live activities (registered as
// ActivityLifecycleCallbacks by BaseApplication), shows snackbars and starts activities from the top one.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Keeps the live activities in creation order, the last one being the top, and puts the fragment
 * callbacks on each FragmentActivity. The constructor sets the static instance that getAppManager
 * returns.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static volatile AppManager appManager;
    private final Application application;
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles;
    private final List<Activity> activities = new ArrayList<>();

    public AppManager(Application application, List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        this.application = application;
        this.fragmentLifecycles = fragmentLifecycles;
        appManager = this;
    }

    /** The manager of the running application, or null before it is created. */
    public static AppManager getAppManager() {
        return appManager;
    }

    /** The most recently created activity that is not yet destroyed. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Shows the text in a Snackbar over the top activity's content; callable from any thread. */
    public void showSnackbar(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity top = getTopActivity();
            if (top == null) {
                Timber.w("No activity to show \"%s\"", message);
                return;
            }
            Snackbar.make(top.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        });
    }

    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            // Starting an activity from the application context without a new task makes Android
            // throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (this) {
            activities.add(activity);
        }
        if (activity instanceof FragmentActivity) {
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
