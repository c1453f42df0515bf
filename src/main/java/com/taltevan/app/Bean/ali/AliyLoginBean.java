package com.taltevan.app.Bean.ali;

/**
 * Reply to the Alipay login request: data is the signed auth info for AuthTask.
 */
public class AliyLoginBean {

    private String data;

    public String getData() {
        return data;
    }
}
