/*
 * Drives MainActivity through Robolectric and checks the update dialog it raises at start. The
 * tests cover its texts, that Back leaves it open, that the update button opens the download link
 * and finishes the activity, that the close icon only dismisses it, and that no dialog comes when
 * the installed version already matches. The dialog is picked out of Robolectric's shown dialogs
 * by its tv_new view, so other dialogs on screen do not get in the way.
 */
package com.taltevan.app;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevan.app.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check at start (the catalogue's release 1.0.1 is newer than the app's 1.0.0). */
public class VersionTest extends ShopAppTest {

    /** The shown dialog that carries the update layout, or null. */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A match needs a dialog that is still showing and has the tv_new view, so a dismissed
            // update dialog or a dialog with another layout gives null.
            if (d.isShowing() && d.findViewById(R.id.tv_new) != null) return d;
        }
        return null;
    }

    private static MainActivity startWithDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> updateDialog() != null);
        return main;
    }

    @Test
    public void startShowsUpdateAndUpdateOpensDownload() {
        MainActivity main = startWithDialog();
        Dialog dialog = updateDialog();
        assertEquals("发现新版本：1.0.1", ((TextView) dialog.findViewById(R.id.tv_new)).getText().toString());
        String remark = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        // The remark must keep its first list item while no <p> tag remains, so the markup is
        // turned into plain text; the remark itself is the failure message.
        assertTrue(remark, remark.contains("1. 购物车体验优化") && !remark.contains("<p>"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_cancel).getVisibility());
        // Back must not close it; only the close icon or the update button take it down.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_update).performClick();
        assertFalse(dialog.isShowing());
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/download/app-release.apk", view.getDataString());
        // Taking the download also finishes MainActivity, while the close icon in the next test
        // leaves it running.
        assertTrue(main.isFinishing());
    }

    @Test
    public void closeIconDismissesOptionalUpdate() {
        MainActivity main = startWithDialog();
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void currentVersionShowsNoDialog() {
        // Setting the installed versionName to the catalogue's release makes both versions equal,
        // which must suppress the prompt.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(BuildConfig.APPLICATION_ID).versionName = "1.0.1";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check is sent before the home page's request; once the home page shows, its answer is in.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_fruit_area)).getAdapter().getItemCount() > 0);
        // Half a second more of waiting gives a late dialog time to appear before the null check.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(updateDialog());
    }
}
