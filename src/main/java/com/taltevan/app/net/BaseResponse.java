package com.taltevan.app.net;

/**
 * The JSON envelope of every server reply. Status 0 means success.
 */
public class BaseResponse<T> {
    private int status;
    private String message;
    private T data;

    public boolean isSuccess() {
        return status == 0;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
