/*
 * Route path constants for activity navigation, each a group segment such as /activity or /ui
 * followed by the target activity name.
 */
package com.taltevan.app.base;

/**
 * 路由地址
 */
public interface ArouterPaths {
    String MESSAGE = "/activity/MessageActivity";       //消息通知界面
    String SYSTEM_MESSAGE = "/activity/SystemMessageActivity";//系统消息列表
    String TRANSPORT_HELPER = "/activity/TransportHelperActivity";//物流助手详情
    String SYSTEM_TIP = "/activity/SystemTipActivity";//系统提示详情
    //获取WebView标准的界面
    String WEB_VIEW_ACTIVITY = "/ui/WebViewActivityOriginal";
    String LOGIN2 = "/ui/LoginActivity";
}
