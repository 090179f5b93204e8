package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * A robot the visitor may switch to (reply of getRobotSwitchList.action); its fields join with the chat screen.
 */
public class KFRobot implements Serializable {
}
