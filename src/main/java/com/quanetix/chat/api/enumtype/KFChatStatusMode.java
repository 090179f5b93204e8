package com.quanetix.chat.api.enumtype;

/**
 * Pairs each connection status with a fixed int code, 0 to 3, returned by getValue and matching
 * declaration order.
 */
public enum KFChatStatusMode {
    ZCServerConnectOffline(0),//离线
    ZCServerConnectRobot(1),//机器人
    ZCServerConnectArtificial(2),//人工
    ZCServerConnectWaiting(3);//排队中
    private int value;

    private KFChatStatusMode(int value) {
        this.value = value;
    }
    public int getValue(){
        return value;
    }
}
