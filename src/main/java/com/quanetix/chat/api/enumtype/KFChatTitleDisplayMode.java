package com.quanetix.chat.api.enumtype;

/**
 * Pairs each title display mode with a fixed int code, 0 to 2, via getValue.
 */
public enum KFChatTitleDisplayMode {
    Default(0),//默认
    ShowFixedText(1),//固定文字
    ShowCompanyName(2);//企业名称
    private int value;

    private KFChatTitleDisplayMode(int value) {
        this.value = value;
    }
    public int getValue(){
        return value;
    }
}
