/*
 * Robolectric tests drive WebViewActivityOriginal through its JavaScript bridge and its
 * WebViewClient and WebChromeClient callbacks. They read the results back from the ShadowWebView
 * (last loaded URL, goBack and reload counts, cleared cache), from the intents the activity
 * started, and from toasts, dialogs and MMKV. Each test calls open first, which fills the four
 * shared fields; a test that opens a second page overwrites all of them. Login state comes from
 * loginAndStore and from the account on the ShareSDK stub. That account is static, so
 * signInForThePage clears it in a finally block.
 */
package com.taltevan.app.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevan.app.R;
import com.taltevan.app.ShopAppTest;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.sharesdk.framework.ShareSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In-app web pages: the page is not run, so each test calls the JavaScript interface the way the
 * page does, from a thread of its own, and checks the URL or JavaScript the app loads, toasts and started screens.
 */
public class WebPageTest extends ShopAppTest {
    private static final String SEARCH = "https://www.shop.example/html-src/dist/#/search";
    private static final String GOODS = "https://www.mall.example/html-src/dist/#/goods-detail?goods_id=12";

    /**
     * The controller is kept so that a test can pause and resume the same activity instance that
     * web points to.
     */
    private ActivityController<WebViewActivityOriginal> controller;
    private WebViewActivityOriginal web;
    private ShadowWebView page;
    private WebViewActivityOriginal.AndroidtoJs bridge;

    /** Opens the page as the app's callers do: an ARouter route with WEB_TARGET_URL. */
    private void open(String url) {
        controller = openWebPage(url);
        web = controller.get();
        page = shadowOf((WebView) web.findViewById(R.id.webView));
        // The cast assumes the object registered under "webViewJavascriptBridge" is an
        // AndroidtoJs. If nothing is registered under that name, bridge is null and every bridge
        // call in the tests throws.
        bridge = (WebViewActivityOriginal.AndroidtoJs) page.getJavascriptInterface("webViewJavascriptBridge");
    }

    @Test
    public void opensThePageOfTheRoute() {
        open(SEARCH);
        // The route's WEB_TARGET_URL is loaded unchanged, so the test compares against SEARCH
        // exactly.
        assertEquals(SEARCH, page.getLastLoadedUrl());
        // A page that asks for the location gets it.
        boolean[] granted = {false};
        // The callback writes into a one-element array because a lambda cannot assign a local
        // variable. granted stays false unless the chrome client calls the callback with allow
        // set.
        page.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.shop.example",
                (origin, allow, retain) -> granted[0] = allow);
        assertTrue(granted[0]);
    }

    @Test
    public void linksAndBackStayInTheApp() {
        open(SEARCH);
        WebView view = web.findViewById(R.id.webView);
        // true means the client handled the link itself and loaded it in the same WebView, which
        // the next assertion confirms.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, GOODS));
        assertEquals(GOODS, page.getLastLoadedUrl());

        // The return value is not checked here; only the started VIEW intent carrying the tel: URI
        // is.
        page.getWebViewClient().shouldOverrideUrlLoading(view, "tel:4000000000");
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
        // A non-http resource of the page (a data URL) is left to the WebView: nothing is started for it.
        assertNull(page.getWebViewClient().shouldInterceptRequest(view, "data:image/png;base64,iVBORw0KGgo="));
        assertNull(shadowOf(web).getNextStartedActivity());
        // Other schemes are handed to QQ, which is not installed here.
        page.getWebViewClient().shouldOverrideUrlLoading(view, "mqqwpa://im/chat?uin=1");
        assertEquals("未安装QQ或安装的版本不支持", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web).getNextStartedActivity());
        // Robolectric keeps no history of its own: give it the two pages a WebView would have.
        page.pushEntryToHistory(SEARCH);
        page.pushEntryToHistory(GOODS);
        // With two entries the WebView can go back, so the first back press calls goBack once and
        // keeps the activity. Once back on the first entry there is nothing left to go back to, so
        // the second press finishes the activity.
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageReadsTheLogin() throws Exception {
        open(SEARCH);
        assertEquals("null", fromPage(bridge::getToken));
        String token = loginAndStore();
        // After login the answer is JSON whose asstoken is the stored token and whose login_type
        // is 1.
        JsonObject info = new JsonParser().parse(fromPage(bridge::getToken)).getAsJsonObject();
        assertEquals(token, info.get("asstoken").getAsString());
        assertEquals(1, info.get("login_type").getAsInt());
    }

    @Test
    public void outsidePagesGetNoLoginOrPay() throws Exception {
        String token = loginAndStore();
        open(SEARCH);
        WebView view = web.findViewById(R.id.webView);
        // The user follows a link to another site, which the WebView starts loading.
        page.getWebViewClient().onPageStarted(view, "https://other.example/", null);
        assertEquals("", fromPage(bridge::getToken));
        // For this outside page, alipayPayment answers false.
        assertFalse(fromPage(() -> bridge.alipayPayment("SO-1")));
        fromPage(() -> {
            bridge.logout("");
            return null;
        });
        // The condition is already true, so this call serves only as a wait. Any work the logout
        // posted gets its turn before the checks below.
        waitFor(() -> true);
        assertFalse(web.isFinishing());
        // The token is still stored, so the refused logout cleared nothing.
        assertEquals(token, MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN));
        // Back on the shop's own page the bridge answers again.
        page.getWebViewClient().onPageStarted(view, GOODS, null);
        // contains is used because the answer is the whole login JSON, not the bare token.
        assertTrue(fromPage(bridge::getToken).contains(token));
    }

    @Test
    public void logoutFromThePageLogsTheAppOut() throws Exception {
        loginAndStore();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> true);
        TextView name = main.findViewById(R.id.tv_user_name);
        // The test waits until the tab shows the logged-in name, which it expects to start with
        // 139.
        waitFor(() -> name.getText().toString().startsWith("139"));
        open(SEARCH);
        fromPage(() -> {
            bridge.logout("");
            return null;
        });
        waitFor(() -> true);
        assertTrue(web.isFinishing());
        assertNull(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN));
        assertNull(MMKV.defaultMMKV().decodeString(Const.USERINFO));
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("点击登录", name.getText().toString());
    }

    @Test
    public void loginFromThePageReloadsIt() throws Exception {
        open(SEARCH);
        fromPage(() -> {
            bridge.startLogin();
            return null;
        });
        // startLogin opens LoginActivity for a result with request code 100.
        ShadowActivity.IntentForResult login = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);
        // The first resume after the login screen reloads the page once. The second pause and
        // resume leave the count at 1, so the reload happens only on the first return.
        controller.pause().resume();
        assertEquals(1, page.getReloadInvocations());
        controller.pause().resume();
        assertEquals(1, page.getReloadInvocations());
    }

    @Test
    public void goToHomeClosesThePage() throws Exception {
        open(SEARCH);
        MainActivity.IS_CART_FRAGMENT_FIRST = false;
        fromPage(() -> {
            bridge.GoToHome("0");
            return null;
        });
        assertTrue(web.isFinishing());
        assertTrue(MainActivity.IS_CART_FRAGMENT_FIRST);

        open(SEARCH);
        assertTrue(fromPage(bridge::goHome));
        // goHome loads the shop's root on shop.example (without www), not the host of SEARCH.
        assertEquals("https://shop.example/html-src/dist/", page.getLastLoadedUrl());
        fromPage(() -> {
            // Argument "1" also closes the page; this test does not check the cart flag for it.
            bridge.GoToHome("1");
            return null;
        });
        assertTrue(web.isFinishing());
    }

    @Test
    public void copyVersionAndCache() throws Exception {
        open(SEARCH);
        assertTrue(fromPage(() -> bridge.SetCopyData("ABC123")));
        ClipboardManager clip = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", clip.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The answer has the shape {"status":1,"data":{"value":"1.0.0"}}.
        JsonObject version = new JsonParser().parse(fromPage(bridge::GetAppVersion)).getAsJsonObject();
        assertEquals(1, version.get("status").getAsInt());
        assertEquals("1.0.0", version.getAsJsonObject("data").get("value").getAsString());

        CookieManager.getInstance().setCookie("https://www.shop.example", "PHPSESSID=1");
        assertTrue(fromPage(bridge::clearWebViewCache));
        assertNull(CookieManager.getInstance().getCookie("https://www.shop.example"));
        assertTrue(page.wasClearCacheCalled());
        // The page keeps its clients: links, the bridge and the file chooser still work.
        assertTrue(page.getWebViewClient() instanceof BridgeWebViewClient);
        assertNotNull(page.getWebChromeClient());
    }

    @Test
    public void signInForThePage() throws Exception {
        open(SEARCH);
        ShareSDK.setAccount("wx-openid-7", "果果", "https://img.example/7.png", "m");
        try {
            fromPage(bridge::LoginWeChat);
            waitFor(() -> page.getLastLoadedUrl().startsWith("javascript:onLoginWeChat("));
        } finally {
            ShareSDK.clearAccount();
        }
        String js = page.getLastLoadedUrl();
        // The call is stripped down to its argument. For "javascript:onLoginWeChat({...})", the
        // text starts after the first '(' and the final ')' is cut off, leaving the JSON object.
        JsonObject result = new JsonParser().parse(js.substring(js.indexOf('(') + 1, js.length() - 1)).getAsJsonObject();
        assertEquals("1", result.get("status").getAsString());
        assertEquals("wx-openid-7", result.getAsJsonObject("data").get("uid").getAsString());
        assertEquals("男", result.getAsJsonObject("data").get("sex").getAsString());
        // Without an account WeChat answers cancelled; Alipay always does here.
        fromPage(bridge::LoginWeChat);
        waitFor(() -> "授权登陆取消".equals(ShadowToast.getTextOfLatestToast()));
        fromPage(() -> bridge.LoginAlipay("apiname=com.alipay.account.auth"));
        waitFor(() -> page.getLastLoadedUrl().startsWith("javascript:onLoginAlipay("));
        // 6001 is the resultStatus the AuthTask stub returns for every sign-in.
        assertTrue(page.getLastLoadedUrl().contains("6001"));
    }

    @Test
    public void versionCheckFromThePage() throws Exception {
        open(SEARCH);
        fromPage(() -> {
            bridge.checkAppVersion();
            return null;
        });
        // The dialog appears only after the check runs, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：1.0.1", ((TextView) dialog.findViewById(R.id.tv_new)).getText().toString());
        dialog.findViewById(R.id.tv_update).performClick();
        Intent download = shadowOf(web).getNextStartedActivity();
        // Tapping update opens the APK URL in a VIEW intent and closes the web page.
        assertEquals("https://shop.example/download/app-release.apk", download.getDataString());
        assertTrue(web.isFinishing());
    }
}
