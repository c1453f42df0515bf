package com.taltevan.app.Bean;

/**
 * Share card. shareAddress already carries a query string, so callers append "&type=...".
 */
public class CenterShareBean {

    private String title;
    private String descript;
    private String logo;
    private String shareAddress;

    public String getTitle() {
        return title;
    }

    public String getDescript() {
        return descript;
    }

    public String getLogo() {
        return logo;
    }

    public String getShareAddress() {
        return shareAddress;
    }
}
