/*
 * Plain response holder with public fields: string status and msg, plus five profile strings.
 */
package com.taltevan.app.Bean.wx;

/**
 * 微信登录请求
 */
public class WxLoginResultBean {

    public String status;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public String uid;
        public String type;
        public String nickname;
        public String sex;
        public String user_headimg;
    }
}
