package com.taltevan.app.Bean;

/**
 * One system notice. create_time is in Unix seconds; is_read 0 means unread.
 */
public class SystemTipBean {

    private int id;
    private String notice_title;
    private int create_time;
    private int is_read;

    public int getId() {
        return id;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getIs_read() {
        return is_read;
    }
}
