package com.taltevan.app.configuration;

/**
 * The global error listener shows this exception's message to the user unchanged.
 */
public class ApiException extends RuntimeException {

    private static int resultCode;
    private static String message;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(int resultCode, String msg) {
        super(msg);
        ApiException.message = msg;
        ApiException.resultCode = resultCode;
    }

    public static int getResultCode() {
        return resultCode;
    }
}
