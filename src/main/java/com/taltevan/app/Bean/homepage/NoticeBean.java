package com.taltevan.app.Bean.homepage;

/**
 * One line of the home page's scrolling notices.
 */
public class NoticeBean {

    private int id;
    private String notice_title;

    public int getId() {
        return id;
    }

    public String getNotice_title() {
        return notice_title;
    }
}
