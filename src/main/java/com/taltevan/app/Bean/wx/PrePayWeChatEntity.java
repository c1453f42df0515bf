package com.taltevan.app.Bean.wx;

/**
 * WeChat pay request parameters; packageValue holds the reply's "package" key.
 */
public class PrePayWeChatEntity {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
