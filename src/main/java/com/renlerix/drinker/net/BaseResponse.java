package com.renlerix.drinker.net;

/**
 * Envelope of every backend reply: status 0 is success, 101 means logged out.
 */
public class BaseResponse<T> {
    private int status;
    private String error;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }
}
