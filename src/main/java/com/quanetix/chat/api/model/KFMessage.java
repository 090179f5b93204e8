package com.quanetix.chat.api.model;

import com.quanetix.chat.api.kfmodel.KFMessageBase;

import java.io.Serializable;

/**
 * The robot's answer to a voice message (reply of sendVoiceToRobot.action): the recognised text and the answer, as a
 * chat message.
 */
public class KFMessage implements Serializable {
    private KFMessageBase data;

    public KFMessageBase getData() {
        return data;
    }
}
