package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * The payload of the KF server's plain replies (send, comment, out, ...): status "1" is accepted.
 */
public class CommonModelBase implements Serializable {

    private String status;

    public String getStatus() {
        return status;
    }
}
