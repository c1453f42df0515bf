package com.taltevan.app.Bean;

import java.util.List;

/**
 * Share asked for by a web game. platform is WechatSession, WechatTimeline, QQFriend or QZone; with
 * no url the first image is shared.
 */
public class GameShareBean {

    private String platform;
    private String url;
    private String title;
    private String text;
    private List<String> images;

    public String getPlatform() {
        return platform;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public List<String> getImages() {
        return images;
    }
}
