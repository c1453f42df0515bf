package com.taltevan.app.Bean;

/**
 * The whole version check reply, as the web page's update check reads it.
 */
public class CheckUpdateBean {

    private int status;
    private VersionInfoResponse data;

    public int getStatus() {
        return status;
    }

    public VersionInfoResponse getData() {
        return data;
    }
}
