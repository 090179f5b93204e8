/*
 * Carries one chat message as a mutable bean with no logic of its own: every field changes only
 * through its setter, nothing is checked, and a list handed in (suggestList) stays shared with the
 * caller. The message adapter reads senderType to pick the side, msgContent as HTML,
 * sendSuccessState to show progress or failure, and id to find a row for later updates.
 * updateVoiceStatusById also writes audioDuration.
 */
package com.quanetix.chat.api.kfmodel;

import com.quanetix.chat.api.model.CardModel;
import com.quanetix.chat.api.model.ConsultingContent;
import com.quanetix.chat.api.model.OrderCardContentModel;
import com.quanetix.chat.api.model.Suggestions;

import java.io.Serializable;
import java.util.List;

/**
 * A chat message of the KF SDK as pushed by the server (KFPush, KFPushMessage) or made from the robot's
 * answer (robotAsk, whose help-document node it keeps as JSON text), or a row of the chat screen: its id (a temporary
 * one while it is sent), time, sender (senderType "1" is the visitor), send state (1 sent, 0 failed), type and card.
 */
public class KFMessageBase implements Serializable {

    /**
     * The fields from answer to docNode mirror those of KFMessageDocNode, the robot's answer,
     * except that docNode is held here as text instead of a KFDocNode object.
     */
    private String answer;
    private int answerType;
    private String docId;
    /**
     * The adapter draws this as legacy-mode HTML; null or empty text shows an empty row and is not
     * parsed.
     */
    private String msgContent;
    private List<Suggestions> suggestList;
    private int status;
    private String htmlUrl;
    private String richpricurl;
    private String question;
    private int docPattern;
    private String docNode;
    /**
     * This is the key for findById in the message adapter. A null id never matches, and when two
     * rows share an id, only the first one in the list is updated.
     */
    private String id;
    private String t;
    private long msgTime;
    private int msgType;
    private String sender;
    /**
     * The adapter compares this with the string "1" using equals, so null or any other value, such
     * as "01", puts the row on the left layout.
     */
    private String senderType;
    private String senderName;
    private String senderFace;
    /**
     * Starts at 0, and the adapter draws 0 with the failed icon, so a row still being sent needs
     * SEND_STATE_SENDING (2) before it is shown. Any value other than 0 and 2, such as 1, hides
     * both the progress bar and the icon.
     */
    private int sendSuccessState;
    /**
     * updateVoiceStatusById sets this together with the send state, and only when a row with the
     * given id is found.
     */
    private int audioDuration;
    private boolean guideGroupFlag;
    private CardModel cardModel;
    private ConsultingContent consultingContent;
    private OrderCardContentModel orderCardContent;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public List<Suggestions> getSuggestList() {
        return suggestList;
    }

    public void setSuggestList(List<Suggestions> suggestList) {
        this.suggestList = suggestList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getRichpricurl() {
        return richpricurl;
    }

    public void setRichpricurl(String richpricurl) {
        this.richpricurl = richpricurl;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getDocPattern() {
        return docPattern;
    }

    public void setDocPattern(int docPattern) {
        this.docPattern = docPattern;
    }

    public String getDocNode() {
        return docNode;
    }

    public void setDocNode(String docNode) {
        this.docNode = docNode;
    }

    public String getId() {
        return id;
    }

    /**
     * Changing the id of a row already in the adapter's list moves later updates onto the new id;
     * the old id no longer finds the row.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderFace(String senderFace) {
        this.senderFace = senderFace;
    }

    public int getSendSuccessState() {
        return sendSuccessState;
    }

    public void setSendSuccessState(int sendSuccessState) {
        this.sendSuccessState = sendSuccessState;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setGuideGroupFlag(boolean guideGroupFlag) {
        this.guideGroupFlag = guideGroupFlag;
    }

    public void setCardModel(CardModel cardModel) {
        this.cardModel = cardModel;
    }

    public void setConsultingContent(ConsultingContent consultingContent) {
        this.consultingContent = consultingContent;
    }

    public void setOrderCardContent(OrderCardContentModel orderCardContent) {
        this.orderCardContent = orderCardContent;
    }
}
