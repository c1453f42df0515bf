package com.taltevan.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.fragment.CartPageFragment;
import com.taltevan.app.mvp.ui.fragment.HomePageFragment;
import com.taltevan.app.mvp.ui.fragment.MinePageFragment;
import com.taltevan.app.mvp.ui.fragment.SortPageFragment;
import com.taltevan.app.ui.Const;
import com.taltevan.app.ui.WebViewActivityOriginal;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app shell: the four tabs, the bus keys that make a shown tab load, and AUTO_LOGIN. */
public class MainActivityTest extends ShopAppTest {
    /**
     * Kept so a test can run lifecycle steps (pause, resume, destroy) on the same activity whose
     * views it reads.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Test
    public void startsOnHomeAndEachTabLoadsWhenShown() {
        // A null token means nothing is stored, so the screen starts logged out.
        start(null);
        Fragment home = shown();
        assertTrue(home instanceof HomePageFragment);
        tab(R.id.rb_sort);
        // The category list fills from the server after the tap, so its three categories are
        // awaited before anything is checked.
        waitFor(() -> count(R.id.rv_left) == 3);
        assertTrue(shown() instanceof SortPageFragment);
        // The previous tab's fragment is hidden, not removed, which is why the same home instance
        // is found again at the end.
        assertTrue(home.isHidden());
        // After the sort tab is shown, its bus key holds true.
        assertEquals(true, LiveDataBus.get().with("SORT_PAGE_FRAGMENT").getValue());
        tab(R.id.rb_cart);
        assertTrue(shown() instanceof CartPageFragment);
        waitFor(() -> count(R.id.rv_like) > 0);
        // Logged out, the cart shows its empty layout while the recommendation list below it still
        // loads.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        tab(R.id.rb_mine);
        assertTrue(shown() instanceof MinePageFragment);
        // Logged out, the Mine tab shows the login prompt in place of a user name.
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.tv_user_name)).getText());
        tab(R.id.rb_home);
        assertSame(home, shown());
        // closed with Back and opened again in the same process: the new main screen loads its tabs
        controller.pause().stop().destroy();
        start(null);
        tab(R.id.rb_sort);
        waitFor(() -> count(R.id.rv_left) == 3);
    }

    @Test
    public void autoLoginFollowsTheStoredToken() throws IOException {
        start(null);
        // With no stored token, AUTO_LOGIN reads false after start.
        assertEquals(false, LiveDataBus.get().with("AUTO_LOGIN").getValue());
        // back from the login screen with a token
        MMKV.defaultMMKV().encode(Const.LOGIN_ASSTOKEN, login());
        // The token is stored while the activity runs, and pause then resume is what leads to
        // AUTO_LOGIN reading true.
        controller.pause().resume();
        assertEquals(true, LiveDataBus.get().with("AUTO_LOGIN").getValue());
    }

    @Test
    public void shownTabReloadsOnlyWhenItsFlagIsSet() throws Exception {
        String token = login();
        start(token);
        tab(R.id.rb_cart);
        // Waits until the cart's first-load flag is cleared and recommendations have arrived, so
        // the empty rv_shop count belongs to a finished load.
        waitFor(() -> !MainActivity.IS_CART_FRAGMENT_FIRST && count(R.id.rv_like) > 0);
        assertEquals(0, count(R.id.rv_shop));
        // the web goods page adds to the server cart; showing the tab again does not reload it
        post("Goods/addCart", "asstoken", token, "goods_id", "1", "num", "2");
        tab(R.id.rb_home);
        tab(R.id.rb_cart);
        // Showing the tab again leaves CART_PAGE_FRAGMENT false, so no reload is requested.
        assertEquals(false, LiveDataBus.get().with("CART_PAGE_FRAGMENT").getValue());
        // the web page's GoToHome("0") (stay on the cart) reloads it once the app is back
        controller.pause();
        WebViewActivityOriginal web = Robolectric.buildActivity(WebViewActivityOriginal.class,
                new Intent().putExtra("WEB_TARGET_URL", "https://mall.example/html-src/dist/#/ensure-order")).setup().get();
        // The bridge object registered under webViewJavascriptBridge is taken from the WebView
        // shadow and called by reflection, as the page's script would call it.
        Object js = shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("webViewJavascriptBridge");
        Method goToHome = js.getClass().getMethod("GoToHome", String.class);
        goToHome.invoke(js, "0");
        // GoToHome with 0 finishes the web page.
        assertTrue(web.isFinishing());
        controller.resume();
        // After resume, the reload fills rv_shop with two adapter items and shows the cart layout.
        waitFor(() -> count(R.id.rv_shop) == 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_cart).getVisibility());
    }

    /**
     * The token is passed to launch; null means logged out.
     */
    private void start(String token) {
        controller = launch(token);
        main = controller.get();
    }

    private void tab(int id) {
        click(main.findViewById(id));
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible.
     */
    private Fragment shown() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Counts adapter items rather than laid-out children, so rows off screen are counted too.
     */
    private int count(int recycler) {
        return ((RecyclerView) main.findViewById(recycler)).getAdapter().getItemCount();
    }
}
