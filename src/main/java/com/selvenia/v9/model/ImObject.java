package com.selvenia.v9.model;

import java.io.Serializable;

/** The IM statement reply: its body is the URL of the statement page. */
public class ImObject implements Serializable {
    private String body = "";

    public String getBody() {
        return body;
    }
}
