package com.quanetix.chat.api.kfmodel;

import java.io.Serializable;

/**
 * One question of the robot's guide list (KFInitModeBase.robotGuideList): its text and the document it opens.
 */
public class KFRobotGuideModel implements Serializable {
    private String docQuestion;
    private String docId;

    public String getDocQuestion() {
        return docQuestion;
    }

    public String getDocId() {
        return docId;
    }
}
