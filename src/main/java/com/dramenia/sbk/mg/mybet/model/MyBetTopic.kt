/*
 * Four topic constants, with Unknown first at ordinal zero.
 */
package com.dramenia.sbk.mg.mybet.model

enum class MyBetTopic {
    Unknown,
    MY_BET,
    MY_BET_COUNT,
    MQTT_CONNECT,
}
