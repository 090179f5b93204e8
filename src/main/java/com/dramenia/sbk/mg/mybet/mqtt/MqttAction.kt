/*
 * Eleven MQTT event kinds: client connect, loss, arrival and delivery, plus success and failure
 * results for connect, subscribe and unsubscribe.
 */
package com.dramenia.sbk.mg.mybet.mqtt

enum class MqttAction {
    CLIENT_CONNECT_COMPLETE,
    CLIENT_CONNECT_LOST,
    CLIENT_MESSAGE_ARRIVED,
    CLIENT_DELIVERY_COMPLETE,
    CONNECT_SUCCESS,
    CONNECT_FAILURE,
    SUBSCRIBE_SUCCESS,
    SUBSCRIBE_FAILURE,
    UNSUBSCRIBE_SUCCESS,
    UNSUBSCRIBE_FAILURE,
    MESSAGE_ARRIVED
}
