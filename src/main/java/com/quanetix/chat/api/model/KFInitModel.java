package com.quanetix.chat.api.model;

/**
 * Reply of the KF server's init: the channel's configuration (KFInitModeBase) with the visitor's user id; the chat
 * screen keeps it as its initModel.
 */
public class KFInitModel extends KFInitModeBase {
}
