package com.taltevan.app.ui;

/**
 * Keys of the values kept in MMKV, the login types and the WeChat app id.
 */
public final class Const {

    /** Login token sent as asstoken. */
    public static final String LOGIN_ASSTOKEN = "LOGIN_ASSTOKEN";
    /** LoginBean.DataBean as JSON. */
    public static final String USERINFO = "USERINFO";
    /** Avatar URL of the last Alipay or WeChat login. */
    public static final String LOGIN_HEAD = "LOGIN_HEAD";
    /** One of the login types below, stored as an int. */
    public static final String LOGIN_TYPE = "LOGIN_TYPE";

    /** 0 is what decodeInt gives when nothing is stored, so a fresh install shows phone login. */
    public static final int PHONELOGIN = 0;
    public static final int ALILOGIN = 1;
    public static final int WECHATLOGIN = 2;

    /** Placeholder; put the app id from the WeChat open platform here. */
    public static final String WECHATAPPID = "wx0000000000000000";

    private Const() {
    }
}
