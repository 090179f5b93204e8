package com.quanetix.chat.api.kfmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope of the KF chat server's newer list endpoints (messages, robot guesses): code 200 is success, msg
 * the server's message, data the list.
 */
public class KFBaseListCode<T> implements Serializable {

    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
