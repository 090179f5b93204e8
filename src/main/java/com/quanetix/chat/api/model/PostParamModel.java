/*
 * Gathers one ticket's fields as plain get/set pairs with no validation. Each field is a String
 * that stays null until set, and a setter replaces it without trimming. Attachments, extra fields
 * and extended params are each a single String rather than a list or map, so the caller must pack
 * them into text first. It is Serializable with no transient fields, so all thirteen values travel
 * together.
 */
package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * A ticket the visitor leaves (postMsg.action): template, title, content, contact, attachments and extra fields.
 */
public class PostParamModel implements Serializable {

    /**
     * templateId, ticketTypeId and groupId are Strings, so numbers must be turned into text before
     * they are set.
     */
    private String templateId;
    private String uid;
    private String partnerId;
    private String ticketContent;
    /**
     * Email and phone are not checked for form here, so an empty or malformed contact is passed on
     * as given.
     */
    private String customerEmail;
    private String customerPhone;
    private String ticketTitle;
    private String companyId;
    /**
     * fileStr holds all attachments in one String; splitting or joining them happens outside this
     * class.
     */
    private String fileStr;
    private String ticketTypeId;
    private String groupId;
    /**
     * extendFields and paramsExtends are two separate Strings, and setting one never touches the
     * other.
     */
    private String extendFields;
    private String paramsExtends;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getTicketContent() {
        return ticketContent;
    }

    public void setTicketContent(String ticketContent) {
        this.ticketContent = ticketContent;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public void setTicketTitle(String ticketTitle) {
        this.ticketTitle = ticketTitle;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFileStr() {
        return fileStr;
    }

    public void setFileStr(String fileStr) {
        this.fileStr = fileStr;
    }

    public String getTicketTypeId() {
        return ticketTypeId;
    }

    public void setTicketTypeId(String ticketTypeId) {
        this.ticketTypeId = ticketTypeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getExtendFields() {
        return extendFields;
    }

    public void setExtendFields(String extendFields) {
        this.extendFields = extendFields;
    }

    public String getParamsExtends() {
        return paramsExtends;
    }

    public void setParamsExtends(String paramsExtends) {
        this.paramsExtends = paramsExtends;
    }
}
