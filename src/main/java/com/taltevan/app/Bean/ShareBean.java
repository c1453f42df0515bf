/*
 * Holds the four text values of a link share (title, description, target address and image
 * source), read only through getters and with no setters or constructor.
 */
package com.taltevan.app.Bean;

/**
 * Link share asked for by the web page.
 */
public class ShareBean {

    private String title;
    private String description;
    private String shareAddress;
    private String imgSrc;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getShareAddress() {
        return shareAddress;
    }

    public String getImgSrc() {
        return imgSrc;
    }
}
