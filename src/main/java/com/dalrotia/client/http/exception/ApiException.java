package com.dalrotia.client.http.exception;

/**
 * A failed request: the envelope's code and message, an HTTP status, or "-1" with the cause's message.
 */
public class ApiException extends RuntimeException {
    private final String code;
    private final String msg;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
