package com.taltevan.app.Bean;

/**
 * Data part of the version check. is_update is a number here (1 = newer version), while
 * force_update stays text ("1" = forced).
 */
public class VersionInfoResponse {

    private int is_update;
    private String force_update;
    private String url;
    private String ver_nod;
    private String remark;

    public int getIs_update() {
        return is_update;
    }

    public String getForce_update() {
        return force_update;
    }

    public String getUrl() {
        return url;
    }

    public String getVer_nod() {
        return ver_nod;
    }

    public String getRemark() {
        return remark;
    }
}
