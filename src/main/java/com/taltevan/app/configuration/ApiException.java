/*
 * Runtime exception that carries a server result code alongside its message, which
 * GlobalConfiguration shows to the user unchanged.
 */
package com.taltevan.app.configuration;

public class ApiException extends RuntimeException {

    private int resultCode;
    private String message;

    /**
     * With this constructor resultCode stays 0.
     */
    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(int resultCode, String msg) {
        super(msg);
        this.message = msg;
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
