/*
 * Plain data holder for an upgrade-check reply: a numeric status, a message, and a nested payload
 * holding one string value.
 */
package com.taltevan.app.Bean;

/**
 * @function: App在线升级请求返回的bean
 */
public class AppVersionInfoBean {

    public int status;

    public AppVersionInfo data;

    public String msg;


    //app在线升级版本的实体
    public static class AppVersionInfo {

        public String value;


    }
}
