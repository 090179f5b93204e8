/*
 * Pairs each avatar display mode with a fixed int code, 0 to 2, returned by getValue.
 */
package com.quanetix.chat.api.enumtype;

public enum KFChatAvatarDisplayMode {
    Default(0),//默认
    ShowFixedAvatar(1),//固定头像
    ShowCompanyAvatar(2);//企业头像

    private int value;

    private KFChatAvatarDisplayMode(int value) {
        this.value = value;
    }
    public int getValue(){
        return value;
    }
}
