/*
 * Drives the share panel from the Mine tab and from a WebViewActivityOriginal page, and drives the
 * Alipay and WeChat pay flows that the page starts. open keeps the page's WebView, its shadow and
 * the bridge object, so tests call bridge methods through fromPage as the page's script would.
 * pick then works the panel and returns what ShareSDK recorded, and payCallback waits for the
 * JavaScript the page is given. A WeChat result arrives only once WXPayEntryActivity has been
 * started with it, so weChatAnswers must run before payCallback.
 */
package com.taltevan.app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.taltevan.app.BuildConfig;
import com.taltevan.app.R;
import com.taltevan.app.ShopAppTest;
import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Share and pay: the share panel and what a chosen platform is sent, and the pay results handed to the
 * web page as pay_callback JavaScript. Alipay answers unpaid unless a test says otherwise; WeChat is not installed.
 */
public class SharePayTest extends ShopAppTest {
    /** The panel's entries: QQ, QZone and WeChat favourites are hidden; the card adds "面对面". */
    private static final String CARD = "[Wechat, WechatMoments, 面对面]", LINK = "[Wechat, WechatMoments]";
    private WebViewActivityOriginal web;
    private WebView view;
    private ShadowWebView page;
    private WebViewActivityOriginal.AndroidtoJs bridge;

    private void open(String url) {
        web = openWebPage(url).get();
        view = web.findViewById(R.id.webView);
        page = shadowOf(view);
        // The bridge is the object registered under webViewJavascriptBridge; its methods are the
        // ones the page's script can call.
        bridge = (WebViewActivityOriginal.AndroidtoJs) page.getJavascriptInterface("webViewJavascriptBridge");
    }

    /** The share panel on screen: checks its entries, picks one and returns what was shared (null for none). */
    private static String pick(int item, String entries) {
        // Waits for a panel that is actually on screen, not just created.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(entries, Arrays.toString(shadowOf(panel).getItems()));
        shadowOf(panel).clickOnItem(item);
        waitFor(() -> true);
        return ShareSDK.takeLastShare();
    }

    private String payCallback() {
        // Only the last loaded URL is read, so a callback already there would match at once; tests
        // load about:blank between payments for that reason.
        waitFor(() -> page.getLastLoadedUrl().startsWith("javascript:pay_callback("));
        return page.getLastLoadedUrl();
    }

    /** The pay result as WeChat sends it: WXPayEntryActivity started through WeChat's message channel. */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx0123";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The bundle holds the PayResp fields plus this token key.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // send must report success. The intent it started is then taken with nextStarted and used
        // to build and set up WXPayEntryActivity, which hands the result to the page.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted()).setup();
        waitFor(() -> true);
    }

    @Test
    public void shareMyInvitation() throws Exception {
        loginAndStore();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> true);
        RecyclerView grid = main.findViewById(R.id.rv_mine);
        grid.getChildAt(2).performClick();
        // Item 0 is Wechat, and the invite link is shared with &type=2 added, as checked next.
        String shared = pick(0, CARD);
        assertTrue(shared, shared.startsWith("Wechat: title=搬果將商城 text=新鲜水果产地直发，邀你一起来尝鲜 "
                + "url=https://www.shop.example/html-src/dist/#/register?invite="));
        assertTrue(shared, shared.contains("&type=2 "));

        grid.getChildAt(2).performClick();
        // Item 2 shares nothing and opens the card, whose address is the same invite link.
        pick(2, CARD);
        TextView address = ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_address);
        assertTrue(address.getText().toString().startsWith("https://www.shop.example/html-src/dist/#/register?invite="));
    }

    @Test
    public void invitationNeedsLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> true);
        ((RecyclerView) main.findViewById(R.id.rv_mine)).getChildAt(2).performClick();
        waitFor(() -> true);
        assertEquals(main.getString(R.string.have_not_login), ShadowToast.getTextOfLatestToast());
        // No panel was built at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareAScreenshot() throws Exception {
        open("https://www.shop.example/html-src/dist/#/my-tuan");
        // DoShare without data writes a screenshot of the page to bgj/shareScreen.jpg under
        // external storage before the panel shows.
        assertTrue(fromPage(bridge::DoShare));
        File shot = new File(Environment.getExternalStorageDirectory(), "bgj/shareScreen.jpg");
        assertTrue(shot.length() > 0);
        String shared = pick(1, LINK);
        // A screenshot share has no title, text or URL, only the image path, with type 2.
        assertTrue(shared, shared.startsWith("WechatMoments: title=null text=null url=null"));
        assertTrue(shared, shared.contains("bgj/shareScreen.jpg imageData=false type=2"));
    }

    @Test
    public void shareForThePage() throws Exception {
        open("https://www.shop.example/html-src/dist/#/direct-recommend");
        fromPage(() -> bridge.DoShare("{\"title\":\"T\",\"descript\":\"D\",\"logo\":\"https://img.example/l.png\","
                + "\"shareAddress\":\"https://www.shop.example/r?invite=Z\"}"));
        // The page's shareAddress gets &type=3 appended, and its logo becomes imageUrl.
        assertEquals("WechatMoments: title=T text=D url=https://www.shop.example/r?invite=Z&type=3 titleUrl=null "
                + "imageUrl=https://img.example/l.png imagePath=null imageData=false type=4", pick(1, CARD));

        fromPage(() -> bridge.shareURLAuthenticationParam("{\"title\":\"T\",\"description\":\"D\","
                + "\"shareAddress\":\"https://www.shop.example/g?uid=1\",\"imgSrc\":\"https://img.example/g.png\"}"));
        // shareURLAuthenticationParam keeps the address unchanged and uses the panel without the
        // card entry.
        assertEquals("Wechat: title=T text=D url=https://www.shop.example/g?uid=1 titleUrl=null "
                + "imageUrl=https://img.example/g.png imagePath=null imageData=false type=4", pick(0, LINK));

        // A game shares straight to the platform the page names, without the panel.
        fromPage(() -> bridge.showShareGameUrl("{\"platform\":\"WechatTimeline\",\"url\":\"https://www.shop.example/GuoGuoGame/\","
                + "\"title\":\"G\",\"text\":\"X\"}"));
        waitFor(() -> true);
        // WechatTimeline is sent to WechatMoments with imageData true.
        assertEquals("WechatMoments: title=G text=X url=https://www.shop.example/GuoGuoGame/ titleUrl=null "
                + "imageUrl=null imagePath=null imageData=true type=4", ShareSDK.takeLastShare());
        fromPage(() -> bridge.showShareGameUrl("{\"platform\":\"QQFriend\",\"images\":[\"https://img.example/s.png\"]}"));
        waitFor(() -> true);
        // QQFriend goes to QQ as type 0, with the first image as imageUrl.
        assertEquals("QQ: title=null text=null url=null titleUrl=null imageUrl=https://img.example/s.png imagePath=null "
                + "imageData=false type=0", ShareSDK.takeLastShare());
    }

    @Test
    public void payWithAlipay() throws Exception {
        String order = server.addOrder(loginAndStore(), 0, "12.50");
        open("https://mall.example/html-src/dist/#/ensure-order?type=1&buy_car_ids=12:2");
        assertTrue(fromPage(() -> bridge.alipayPayment(order)));
        // Alipay answers unpaid here, so the page gets status 0 and a failure toast shows.
        assertEquals("javascript:pay_callback({\"status\":\"0\",\"msg\":\"支付失败\"})", payCallback());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        fromPage(() -> bridge.alipayPayment("SO-unknown"));
        // Waits on this exact text, because the failure toast from the first payment is still the
        // latest.
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Alipay as it answers a paid order; only this test shadow says so, the stand-in answers unpaid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            // resultStatus 9000 is what leads paidAlipayOrder's page to status 1; result is left
            // empty.
            result.put("resultStatus", "9000");
            result.put("result", "");
            return result;
        }
    }

    /**
     * The PaidPayTask shadow applies only to this test; the others keep the unpaid answer.
     */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAlipayOrder() throws Exception {
        String order = server.addOrder(loginAndStore(), 0, "12.50");
        open("https://mall.example/html-src/dist/#/ensure-order?type=1&buy_car_ids=12:2");
        fromPage(() -> bridge.alipayPayment(order));
        assertEquals("javascript:pay_callback({\"status\":\"1\",\"msg\":\"支付成功\"})", payCallback());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payWithWeChat() throws Exception {
        String order = server.addOrder(loginAndStore(), 0, "12.50");
        open("https://mall.example/html-src/dist/#/ensure-order?type=1&buy_car_ids=12:2");
        fromPage(() -> bridge.weChatPay(order));

        // ERR_OK must give status 1, and ERR_USER_CANCEL below must give status 0.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("javascript:pay_callback({\"status\":\"1\",\"msg\":\"支付成功\"})", payCallback());
        // Loading about:blank replaces the last callback, so payCallback cannot match the earlier
        // one.
        view.loadUrl("about:blank");
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("javascript:pay_callback({\"status\":\"0\",\"msg\":\"支付失败\"})", payCallback());

        // An intent that does not come from WeChat is dropped.
        view.loadUrl("about:blank");
        // This intent is built by hand with only the command type and error code extras rather
        // than sent through MMessageActV2, and the page must keep about:blank.
        Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", 0)).setup();
        waitFor(() -> true);
        assertEquals("about:blank", page.getLastLoadedUrl());

        // An unknown order is refused with a toast before any WeChat result.
        fromPage(() -> bridge.weChatPay("SO-unknown"));
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
