package com.quanetix.chat.api.kfmodel;

import com.quanetix.chat.api.model.Suggestions;

import java.io.Serializable;
import java.util.List;

/**
 * The robot's answer (reply of robotAsk): the answer and its kind, the matched document and question, suggestions, and the help document's node when the answer is one.
 */
public class KFMessageDocNode implements Serializable {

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
    private KFDocNode docNode;

    public String getAnswer() {
        return answer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public String getDocId() {
        return docId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public List<Suggestions> getSuggestList() {
        return suggestList;
    }

    public int getStatus() {
        return status;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getRichpricurl() {
        return richpricurl;
    }

    public String getQuestion() {
        return question;
    }

    public int getDocPattern() {
        return docPattern;
    }

    public KFDocNode getDocNode() {
        return docNode;
    }
}
