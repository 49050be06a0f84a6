/*
 * Read-only holder of a status code, a message and a payload of type T; it has no setters or
 * constructor arguments.
 */
package com.obranix.greenant.base;

/**
 * The server's envelope: {status, message, data}.
 */
public class BaseResponse<T> {

    private int status;
    private String message;
    private T data;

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
