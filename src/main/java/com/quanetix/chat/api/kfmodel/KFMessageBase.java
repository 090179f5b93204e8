package com.quanetix.chat.api.kfmodel;

import com.quanetix.chat.api.model.Suggestions;

import java.io.Serializable;
import java.util.List;

/**
 * A chat message of the KF SDK as pushed by the server (KFPush, KFPushMessage) or made from the robot's
 * answer (robotAsk, whose help-document node it keeps as JSON text).
 */
public class KFMessageBase implements Serializable {

    private String answer;
    private int answerType;
    private String docId;
    private String msgContent;
    private List<Suggestions> suggestList;
    private int status;
    private String htmlUrl;
    private String richpricurl;
    private String question;
    private int docPattern;
    private String docNode;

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
}
