/*
 * Holds one message in an inbox conversation: its inbox id, sender and recipient names and roles,
 * the send time in UTC as text, and the body. Every value is read-only except displayName, which a
 * caller sets separately.
 */
package com.selvenia.v9.model;

public class ConversationObject {
    private long inboxID;

    public long getInboxID() {
        return inboxID;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getSenderRole() {
        return senderRole;
    }

    /**
     * The timestamp stays a string; no parsing or time zone conversion happens here.
     */
    public String getSentAtUtc() {
        return sentAtUtc;
    }

    public String getBody() {
        return body;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public int getRecipientRole() {
        return recipientRole;
    }

    private String senderName;
    private int senderRole;
    private String sentAtUtc;
    private String body;
    private String recipientName;
    private int recipientRole;
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

}
