package com.taltevan.app.Bean;

/**
 * Reply to the SMS code request.
 */
public class getCodeBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
