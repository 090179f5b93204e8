package com.quanetix.chat.api.kfmodel;

import java.io.Serializable;

/**
 * An uploaded file (reply of upload): where the server keeps it and its name.
 */
public class KFFileModel implements Serializable {

    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
