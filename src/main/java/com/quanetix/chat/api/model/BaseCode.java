package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * Reply envelope of the KF chat server's older endpoints: the code is a string, "1" is success.
 */
public class BaseCode<T> implements Serializable {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
