package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * The chat channel's configuration (reply of channelInfo); its fields join with the chat screen and MainActivity, which read them.
 */
public class KFInitModeBase implements Serializable {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
