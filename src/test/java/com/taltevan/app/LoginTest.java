/*
 * Exercises LoginActivity in Robolectric. Each test builds a fresh screen through open(), types
 * into the phone and code fields, clicks by id, reads toasts, and checks whether the screen
 * finished and what MMKV holds afterwards. Codes come from the `server` fixture's lastCode.
 * Third-party sign-in is reached through ShareSDK, or by handing a Message straight to
 * handleMessage.
 */
package com.taltevan.app;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevan.app.mvp.ui.activity.MainActivity;
import com.taltevan.app.mvp.ui.fragment.MinePageFragment;
import com.taltevan.app.ui.AgreementActivity;
import com.taltevan.app.ui.Const;
import com.taltevan.app.ui.LoginActivity;
import com.tencent.mmkv.MMKV;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login screen (SMS code, phone, WeChat, Alipay, remembered type, agreement). */
public class LoginTest extends ShopAppTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners are
     * ready.
     */
    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void fill(LoginActivity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
    }

    private static void click(LoginActivity login, int id) {
        click(login.findViewById(id));
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    /**
     * Returns "" while the name view is missing or not shown, so waitFor can poll it without a
     * NullPointerException before the Mine tab is laid out.
     */
    private static String userName(MainActivity main) {
        TextView name = main.findViewById(R.id.tv_user_name);
        return name == null || !name.isShown() ? "" : name.getText().toString();
    }

    /** Asks for a code for the phone and waits for the server's answer. */
    private static void getCode(LoginActivity login, String phone) {
        fill(login, phone, "");
        click(login, R.id.tv_getcode);
        // The toast marks the server's answer, so the countdown and lastCode are ready after this.
        waitForToast("验证码已发送");
    }

    @Test
    public void smsCodeAndPhoneLoginSurviveRestart() {
        LoginActivity login = open();
        getCode(login, "13800000001");
        TextView getCode = login.findViewById(R.id.tv_getcode);
        assertFalse(getCode.isEnabled());
        // During the countdown the button is disabled and reads 重新发送(Ns), where N may have any
        // number of digits.
        assertTrue(getCode.getText().toString().matches("重新发送\\(\\d+s\\)"));

        // server.lastCode gives the code sent to that number.
        fill(login, "13800000001", server.lastCode("13800000001"));
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        MMKV kv = MMKV.defaultMMKV();
        String token = kv.decodeString(Const.LOGIN_ASSTOKEN);
        assertEquals(Const.PHONELOGIN, kv.decodeInt(Const.LOGIN_TYPE));
        // The stored user info must be JSON carrying the same token under "asstoken".
        assertTrue(kv.decodeString(Const.USERINFO).contains("\"asstoken\":\"" + token + "\""));
        assertTrue(MinePageFragment.TO_LOGIN);

        // A later start of the app (a new main screen without saved state) finds the stored login: the Mine tab shows the user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The name shown is the phone number with its middle four digits masked: 13800000001
        // becomes 138****0001.
        waitFor(() -> userName(main).equals("138****0001"));
    }

    @Test
    public void harmlessMistakesAreRefused() {
        LoginActivity login = open();
        click(login, R.id.tv_getcode);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        // Seven digits fail the format check before any request. The send button stays enabled
        // because no countdown began.
        fill(login, "1380000", "");
        click(login, R.id.tv_getcode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.tv_getcode).isEnabled());

        fill(login, "13800000002", "");
        click(login, R.id.tv_login);
        // A valid number with an empty code is refused locally, and the screen stays open.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        LoginActivity login = open();
        getCode(login, "13800000003");
        String code = server.lastCode("13800000003");
        // Picks a code sure to differ from the real one: 111111 when the real one is 000000,
        // otherwise 000000.
        fill(login, "13800000003", code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        assertNull(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN));
    }

    @Test
    public void weChatLoginWithoutWeChat() {
        LoginActivity login = open();
        // With no WeChat app installed on the Robolectric device, the icon only toasts that the
        // client is missing.
        click(login, R.id.iv_wechat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatAccountRefusedByTheServerIsNotStored() {
        LoginActivity login = open();
        // setAccount and showUser put a user named 果果 into the WeChat platform's local store, so
        // the Message below carries a platform with a stored user.
        ShareSDK.setAccount("", "果果", "", "m");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.showUser(null);
        waitFor(() -> "果果".equals(wechat.getDb().getUserName()));
        ShareSDK.clearAccount();
        // WeChat's sign-in answer, as UIHandler hands it on after wechatLogin
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = 1;
        msg.obj = wechat;
        login.handleMessage(msg);
        // The refusal shows the failure toast, and no token is stored.
        waitForToast("微信授权失败");
        assertFalse(login.isFinishing());
        assertNull(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN));
    }

    @Test
    public void alipayLoginCancelled() {
        LoginActivity login = open();
        click(login, R.id.iv_ali);
        waitForToast("授权取消");
        assertFalse(login.isFinishing());
        assertNull(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN));
    }

    @Test
    public void rememberedLoginTypeAndSwitchToPhone() {
        MMKV kv = MMKV.defaultMMKV();
        // The type in MMKV is read when the screen is built, so it has to be written before
        // open().
        kv.encode(Const.LOGIN_TYPE, Const.ALILOGIN);
        LoginActivity login = open();
        assertEquals("支付宝登录", text(login, R.id.tv_login));
        assertEquals(View.GONE, login.findViewById(R.id.ll_login_phone).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.iv_ali).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_ali_wechat_head).getVisibility());
        // Switching to phone also writes PHONELOGIN back to MMKV, so the next open starts on phone
        // login.
        click(login, R.id.iv_phone);
        assertEquals(Const.PHONELOGIN, kv.decodeInt(Const.LOGIN_TYPE));
        assertEquals("登录", text(login, R.id.tv_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login_phone).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.iv_phone).getVisibility());

        kv.encode(Const.LOGIN_TYPE, Const.WECHATLOGIN);
        // A new screen is needed because the type is read only on creation. With WeChat
        // remembered, the main button itself starts WeChat sign-in and hits the same not-installed
        // toast.
        login = open();
        assertEquals("微信登录", text(login, R.id.tv_login));
        assertEquals(View.GONE, login.findViewById(R.id.iv_wechat).getVisibility());
        click(login, R.id.tv_login);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementScreenAndTick() {
        LoginActivity login = open();
        click(login, R.id.tv_agreement);
        Intent started = nextStarted();
        assertEquals(AgreementActivity.class.getName(), started.getComponent().getClassName());
        // The agreement screen is built from the very intent the login screen started.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, started).setup().get();
        assertTrue(((TextView) agreement.findViewById(R.id.tv_agreement_text)).getText().toString().contains("同意本协议"));

        fill(login, "13800000004", "123456");
        // The tick starts on, so this first click clears it and the login is refused. The second
        // click sets it again, which lets the empty-phone check be reached.
        click(login, R.id.tv_agree);
        click(login, R.id.tv_login);
        assertEquals("请同意服务勾选政策", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        click(login, R.id.tv_agree);
        fill(login, "", "");
        click(login, R.id.tv_login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
    }
}
