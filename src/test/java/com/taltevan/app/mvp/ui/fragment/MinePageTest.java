/*
 * Checks the Mine tab of MainActivity: the profile that loads once a token is stored, with its
 * balance and order badges. It also checks the pages opened by the grid, order rows, games, ads
 * and settings, as well as the share panel, logout and what a logged-out user gets. openMine
 * launches the app and lets the home page arrive before it opens the tab. open taps a view and
 * returns the URL of the web page it started. Orders are seeded through server.addOrder with a
 * token, a state number and an amount.
 */
package com.taltevan.app.mvp.ui.fragment;

import android.app.AlertDialog;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevan.app.R;
import com.taltevan.app.ShopAppTest;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.ui.Const;
import com.taltevan.app.ui.LoginActivity;
import com.taltevan.app.ui.ShowShareToOtherDialog;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MinePageTest extends ShopAppTest {
    private static final String WEB = "https://www.shop.example/html-src/dist/#/";
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Starts the app (logged in when token is set) and opens the Mine tab; with a token, waits for the profile. */
    private void openMine(String token) {
        controller = launch(token);
        main = controller.get();
        // The home page's arrival asks a Mine tab that has not loaded to load: let it come first.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_fruit_area)).getAdapter().getItemCount() > 0);
        // Clears the activities started at launch, so each open reads only what its own tap
        // started.
        shadowOf(app()).clearNextStartedActivities();
        main.findViewById(R.id.rb_mine).performClick();
        // The grid is ready once its eight cells are laid out; with a token, the user name must
        // also leave 点击登录.
        waitFor(() -> grid() != null && grid().getChildCount() == 8);
        if (token != null) waitFor(() -> !text(R.id.tv_user_name).equals("点击登录"));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private RecyclerView grid() {
        return main.findViewById(R.id.rv_mine);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return main.findViewById(id).getVisibility();
    }

    /** Taps the view and returns the URL of the web page it opens. */
    private String open(View view) {
        click(view);
        return openedWebPage();
    }

    private String open(int id) {
        return open(main.findViewById(id));
    }

    @Test
    public void profileLoadsOnReturnFromLoginWithBalancesAndOrderBadges() throws Exception {
        openMine(null);
        assertEquals("点击登录", text(R.id.tv_user_name));
        String token = login();
        server.addOrder(token, 0, "10.00");
        server.addOrder(token, 0, "20.00");
        server.addOrder(token, 2, "5.00");
        // LoginActivity stores the token, sets TO_LOGIN and closes
        MMKV.defaultMMKV().encode(Const.LOGIN_ASSTOKEN, token);
        // TO_LOGIN is static and would carry into later tests unless the page clears it, which the
        // last assert checks.
        MinePageFragment.TO_LOGIN = true;
        controller.pause().resume();
        waitFor(() -> !text(R.id.tv_user_name).equals("点击登录"));
        // The phone number shows as 139, four stars and four digits.
        assertTrue(text(R.id.tv_user_name).matches("139\\*{4}\\d{4}"));
        assertEquals("0.00", text(R.id.tv_tot_money));
        // Orders in state 0 count toward tv_pay_ords (two here) and state 2 toward tv_shou_ords
        // (one). With no order in state 1, tv_fa_ords is hidden rather than showing 0.
        assertEquals("2", text(R.id.tv_pay_ords));
        assertEquals(View.GONE, shown(R.id.tv_fa_ords));
        assertEquals("1", text(R.id.tv_shou_ords));
        assertEquals(View.GONE, shown(R.id.tv_virtual_wait_evaluate));
        // a normal member sees neither level nor team row; the game row is open
        assertEquals(View.GONE, shown(R.id.tv_jibie));
        assertEquals(View.GONE, shown(R.id.ll_jl));
        assertEquals(View.VISIBLE, shown(R.id.ll_fl1));
        assertFalse(MinePageFragment.TO_LOGIN);
    }

    @Test
    public void gridOpensThePersonalPages() throws Exception {
        openMine(login());
        String[] names = {"个人资料", "直推会员", "分享赚钱", "收货地址", "我的团队", "优惠券", "我的收藏", "我的足迹"};
        String[] pages = {"personal-data", "direct-recommend", null, "harvest-address", "my-tuan", "youhuiquan",
                "my-collection", "my-footprint"};
        // the divider's extra line goes above the first row and left of the first column
        RecyclerView.LayoutManager cells = grid().getLayoutManager();
        // Cell 1 lies in the first row but not the first column, so it gets a top line only. Cell
        // 4 starts the next row, so it gets a left line only.
        assertEquals(1, cells.getTopDecorationHeight(grid().getChildAt(1)));
        assertEquals(0, cells.getLeftDecorationWidth(grid().getChildAt(1)));
        assertEquals(0, cells.getTopDecorationHeight(grid().getChildAt(4)));
        assertEquals(1, cells.getLeftDecorationWidth(grid().getChildAt(4)));
        for (int i = 0; i < 8; i++) {
            assertEquals(names[i], ((TextView) grid().getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
            // Index 2, the share cell, opens a panel instead of a page;
            // shareShowsTheInvitationCard covers it.
            if (pages[i] != null) assertEquals(WEB + pages[i], open(grid().getChildAt(i)));
        }
    }

    @Test
    public void ordersBalanceSettingsAndProfileOpenTheirPages() throws Exception {
        openMine(login());
        // The order rows pass their tab as current_tab: all for the full list, otherwise the row's
        // own number.
        assertEquals(WEB + "my-order?current_tab=all", open(R.id.tv_view_all_order));
        assertEquals(WEB + "my-order?current_tab=0", open(R.id.ll_order_detail_0));
        assertEquals(WEB + "my-order?current_tab=3", open(R.id.ll_order_detail_3));
        assertEquals(WEB + "my-balance", open(R.id.ll_my_balance));
        assertEquals(WEB + "set", open(R.id.iv_set));
        assertEquals(WEB + "personal-data", open(R.id.ll_person_data));
    }

    @Test
    public void gamesCarryTheTokenAndAdsOpenTheirLinks() throws Exception {
        String token = login();
        openMine(token);
        // Each game gets the token itself as its asstoken query parameter.
        assertEquals("https://www.shop.example/GuoGuoGame/?asstoken=" + token, open(R.id.ll_fl1));
        assertEquals("https://www.shop.example/FruitTreeGame/?asstoken=" + token, open(R.id.ll_fl2));
        assertEquals(WEB + "search-result?type=tuijian", open(R.id.iv_advertising1));
        assertEquals(WEB + "search-result?type=pintuan", open(R.id.iv_advertising2));
    }

    @Test
    public void shareShowsTheInvitationCard() throws Exception {
        openMine(login());
        click(grid().getChildAt(2));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[Wechat, WechatMoments, 面对面]", Arrays.toString(shadowOf(panel).getItems()));
        // Item 2, 面对面, shows the invitation card instead of sharing.
        shadowOf(panel).clickOnItem(2);
        ShowShareToOtherDialog card = (ShowShareToOtherDialog) ShadowDialog.getLatestDialog();
        assertEquals("搬果將商城", ((TextView) card.findViewById(R.id.tv_share_title)).getText().toString());
        // The invite code may be any run of word characters.
        assertTrue(((TextView) card.findViewById(R.id.tv_share_address)).getText().toString()
                .matches("https://www\\.shop\\.example/html-src/dist/#/register\\?invite=\\w+"));
    }

    @Test
    public void logoutResetsThePage() throws Exception {
        String token = login();
        server.addOrder(token, 1, "10.00");
        openMine(token);
        assertEquals("1", text(R.id.tv_fa_ords));
        // what the web page's logout posts
        MMKV.defaultMMKV().clearAll();
        // LiveData.setValue on the main thread delivers to active observers at once, so the
        // asserts below need no wait.
        LiveDataBus.get().with("LOGOUT").setValue(true);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("点击登录", text(R.id.tv_user_name));
        assertEquals(View.GONE, shown(R.id.tv_fa_ords));
        assertEquals("0.00", text(R.id.tv_tot_money));
    }

    @Test
    public void withoutLoginEntriesAskForItAndProfileOpensLogin() {
        openMine(null);
        // Opening the tab has cleared the static IS_MINE_FRAGMENT_FIRST flag.
        assertFalse(MainActivity.IS_MINE_FRAGMENT_FIRST);
        String notLoggedIn = app().getString(R.string.have_not_login);
        click(main.findViewById(R.id.ll_fl1));
        assertEquals(notLoggedIn, ShadowToast.getTextOfLatestToast());
        // Resetting makes the next assert prove that the share cell raised its own toast, not the
        // game row's.
        ShadowToast.reset();
        click(grid().getChildAt(2));
        assertEquals(notLoggedIn, ShadowToast.getTextOfLatestToast());
        // no ad link before a profile has loaded
        click(main.findViewById(R.id.iv_advertising1));
        // peek leaves the queue as it is, so the login screen checked next must be the first
        // activity started.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        click(main.findViewById(R.id.ll_person_data));
        assertEquals(LoginActivity.class.getName(),
                nextStarted().getComponent().getClassName());
    }
}
