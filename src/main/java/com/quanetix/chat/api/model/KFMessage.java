package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * The robot's answer to a voice message (reply of sendVoiceToRobot.action); its fields join with the chat screen.
 */
public class KFMessage implements Serializable {
}
