package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * A question the robot suggests under its answer or guide message: its text and the document it opens.
 */
public class Suggestions implements Serializable {

    private String question;
    private String docId;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }
}
