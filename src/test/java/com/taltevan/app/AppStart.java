/*
 * Smoke-runs the app inside Robolectric. It asks the package manager for this application id's
 * launch intent and builds whichever activity that intent names through setup(). It then clicks
 * each of the four bottom tabs in turn and prints the non-empty texts of every visible fragment's
 * view tree under a "== tab ==" heading.
 */
package com.taltevan.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the manifest's MAIN/LAUNCHER activity in Robolectric, its host, and prints what each tab
 * shows. Run with the README's start command.
 */
public class AppStart extends ShopAppTest {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // asSubclass makes a launcher that is not an AppCompatActivity fail right here with a
        // ClassCastException. setup() takes the activity through create, start and resume.
        AppCompatActivity main = (AppCompatActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(AppCompatActivity.class), launch).setup().get();
        for (int tab : new int[]{R.id.rb_home, R.id.rb_sort, R.id.rb_cart, R.id.rb_mine}) {
            TextView button = main.findViewById(tab);
            button.performClick();
            // The wait is a fixed 1.5 s of wall-clock time after each click, not a condition on
            // the tab's content.
            long shown = System.currentTimeMillis() + 1500;
            waitFor(() -> System.currentTimeMillis() > shown);
            System.out.println("== " + button.getText() + " ==");
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    StringBuilder texts = new StringBuilder();
                    collect(fragment.getView(), texts);
                    System.out.println(texts);
                }
            }
        }
    }

    /**
     * Walks the tree depth-first, parent before children. A view that is not VISIBLE hides its
     * whole subtree. Texts are joined with " | ", so a tab showing "A" and "B" prints "A | B | ".
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
