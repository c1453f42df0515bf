package com.taltevan.app.Bean.wx;

/**
 * 微信支付请求获取的bean
 */
public class WeChatPayBean {
}
