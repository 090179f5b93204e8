package com.quanetix.chat.api.enumtype;

/**
 * Ordinal order is Offline, Queuing, Online; reordering changes ordinal() values.
 */
public enum CustomerState {
    Offline, // 不在线
    Queuing, // 排队中
    Online   // 在线
}
