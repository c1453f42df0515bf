/*
 * Checks the message centre opened from the home tab and opened with no extras, the two fixed
 * message lists, and the server-backed notices list with its read dots. Activities are built
 * directly from the intent that nextStarted captures, so one screen's extras reach the next
 * screen's creation. Rows are read through row, which forces a layout so view holders exist. Times
 * are compared with minutes, which formats in the JVM's default zone and locale.
 */
package com.taltevan.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.activity.MessageActivity;
import com.taltevan.app.mvp.ui.activity.SystemMessageActivity;
import com.taltevan.app.mvp.ui.activity.SystemTipActivity;
import com.taltevan.app.mvp.ui.activity.TransportHelperActivity;
import com.taltevan.app.ui.WebViewActivityOriginal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message centre, system messages, logistics helper and the notices list. */
public class MessagesTest extends ShopAppTest {
    private static final int NEWEST_NOTICE = 3, NEWEST_TIME = 1709251200;

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 so its view holders exist;
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and
     * itemView then throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String minutes(long seconds) {
        // Date takes milliseconds, so the seconds are scaled by 1000; the pattern drops seconds,
        // so the text has minute precision.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    @Test
    public void messageCentreFromHomeShowsUnreadNotice() throws IOException {
        // The stored login lets the home tab ask the server for notices and show the unread dot.
        loginAndStore();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap waits for the dot, so the opening intent already carries HAS_NOTICE and its
        // time.
        waitFor(() -> main.findViewById(R.id.iv_system_message_tip).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.ll_message).performClick();
        // The screen is started through ARouter after work on a pool thread, so the intent is
        // awaited rather than read at once.
        Intent open = nextStarted();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("HAS_NOTICE", false));
        assertEquals(NEWEST_TIME, open.getIntExtra("HAS_NOTICE_TIME", 0));

        // Built from that same intent, the centre takes its dot and time from the extras.
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_system_tip_tip).getVisibility());
        assertEquals(minutes(NEWEST_TIME), text(centre.getWindow().getDecorView(), R.id.tv_system_tip_time));
        Class<?>[] targets = {SystemMessageActivity.class, TransportHelperActivity.class, SystemTipActivity.class};
        int[] rows = {R.id.ll_system_message_tip, R.id.ll_transport_helper_tip, R.id.ll_system_tip_tip};
        // Each row must open its own screen; targets and rows are paired by index.
        for (int i = 0; i < rows.length; i++) {
            centre.findViewById(rows[i]).performClick();
            assertEquals(targets[i].getName(), nextStarted().getComponent().getClassName());
        }

        // From the Sort page it opens without extras: no dot, no time.
        centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals(View.GONE, centre.findViewById(R.id.iv_system_tip_tip).getVisibility());
        assertEquals("", text(centre.getWindow().getDecorView(), R.id.tv_system_tip_time));
    }

    @Test
    public void systemMessagesAndLogisticsHelperShowTheirRows() {
        // Neither list waits on the server: all 11 rows are there right after setup.
        Activity messages = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_system_message);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("版本更新提醒", text(row(list, 0), R.id.tv_system_message_title));
        assertEquals("2019年04月11号", text(row(list, 0), R.id.tv_system_message_time));
        // Only the first row carries the unread dot.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_system_message_tip).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_system_message_tip).getVisibility());

        Activity transport = Robolectric.buildActivity(TransportHelperActivity.class).setup().get();
        list = transport.findViewById(R.id.rv_transport_helper);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("亲，您购买的宝贝已经成功签收啦！", text(row(list, 0), R.id.tv_transport_helper_title));
        assertEquals("2019年04月12号", text(row(list, 1), R.id.tv_transport_helper_time));
    }

    @Test
    public void noticesListShowsTimesAndReadStateAndOpensDetail() throws IOException {
        String token = loginAndStore();
        ActivityController<SystemTipActivity> controller = Robolectric.buildActivity(SystemTipActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_system_tip);
        // The list fills asynchronously from the server's three notices.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View newest = row(list, 0);
        assertEquals("赣南脐橙新季上市", text(newest, R.id.tv_system_tip_content));
        assertEquals(minutes(NEWEST_TIME), text(newest, R.id.tv_system_tip_time));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iv_system_tip_tip).getVisibility());

        // Read on the web notice page; coming back refreshes the list and the dot goes.
        server.markRead(token, NEWEST_NOTICE);
        // Pause and resume trigger the refresh; the first row's dot must go while the second row
        // keeps its dot.
        controller.pause().resume();
        waitFor(() -> row(list, 0).findViewById(R.id.iv_system_tip_tip).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_system_tip_tip).getVisibility());

        // Tapping the newest row opens the web page with a notice-detail address ending in that
        // notice's id.
        row(list, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(WebViewActivityOriginal.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://www.shop.example/html-src/dist/#/notice-detail?id=" + NEWEST_NOTICE,
                detail.getStringExtra("WEB_TARGET_URL"));
    }
}
