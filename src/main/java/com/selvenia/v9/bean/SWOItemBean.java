package com.selvenia.v9.bean;

import java.io.Serializable;

/** One choice of a source-of-wealth list (sow_table JSON): the text shown and the value sent. */
public class SWOItemBean implements Serializable {
    private String text = "";
    private String value = "";

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
