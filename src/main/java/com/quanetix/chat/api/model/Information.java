/*
 * Holds the visitor's details as plain get/set pairs with no checks or defaults of its own. Each
 * String field stays null and vipLevel stays 0 until its setter runs, and a setter simply replaces
 * the value, including with null. It is Serializable with no transient fields, so all fourteen
 * values travel together when the object is serialized.
 */
package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * Who the visitor is, sent with init: channel, user id and name, contact, VIP level, locale, avatar, order and page, and the device (filled from Build where empty).
 */
public class Information implements Serializable {

    private String channelId;
    private String pid;
    private String userName;
    private String email;
    private String phone;
    /**
     * params is opaque text here: nothing parses or validates it, so its format is whatever the
     * caller puts in.
     */
    private String params;
    /**
     * This is an int, so it has no unset state: a visitor whose level was never given looks the
     * same as a visitor at level 0.
     */
    private int vipLevel;
    private String locale;
    private String face;
    private String orderId;
    private String visitPage;
    /**
     * terminal, phoneModel and appVersion are kept exactly as given; this class neither fills nor
     * trims them, so both an empty string and null pass through unchanged.
     */
    private String terminal;
    private String phoneModel;
    private String appVersion;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getVisitPage() {
        return visitPage;
    }

    public void setVisitPage(String visitPage) {
        this.visitPage = visitPage;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
