package com.selvenia.v9.model;

import java.io.Serializable;
import java.util.List;

/**
 * One customer-service channel of the cs_info JSON lists (R.raw.cs_info*), read with Gson: its type (phone,
 * email, ...), title, icon name (a mipmap looked up by name) and its entries.
 */
public class ContactUsInfoObject implements Serializable {
    private int type;
    private String title = "";
    private String icon = "";
    private List<Info> info;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public List<Info> getInfo() {
        return info;
    }

    /** One entry of a channel: what is shown (title) and what is dialled / sent to (content). */
    public static class Info implements Serializable {
        private String title = "";
        private String content = "";

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
