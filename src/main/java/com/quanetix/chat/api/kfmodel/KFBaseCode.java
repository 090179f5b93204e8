package com.quanetix.chat.api.kfmodel;

import java.io.Serializable;

/**
 * Reply envelope of the KF chat server's newer endpoints: code 200 is success, msg the server's
 * message, data the payload.
 */
public class KFBaseCode<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
