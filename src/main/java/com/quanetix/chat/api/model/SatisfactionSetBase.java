/*
 * Describes one rating level inside a SatisfactionSet star list: its name, tag, description, guide
 * messages, numeric value and type, plus int flags saying whether a comment or a tag must be
 * supplied. Like its parent, it is a getter and setter bean with no checks, so every value is kept
 * exactly as passed. Only scoreFlag has an explicit initial value, 0, while the other ints also
 * start at 0 and the Strings start as null.
 */
package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * 满意度对应实体类
 *
 */

public class SatisfactionSetBase implements Serializable {

    public String getEvaluateGuideMsg() {
        return evaluateGuideMsg;
    }

    /**
     * Returns the raw flag stored by setEvaluateMsgRequired; no value outside what the caller
     * wrote is ever produced here.
     */
    public int getEvaluateMsgRequired() {
        return evaluateMsgRequired;
    }

    private String evaluateGuideMsg;
    //	满意度评价输入评价内容时，是否必须
    private int evaluateMsgRequired;

    private String levelDescription;
    private String levelGuideMsg;
    private String levelName;
    private String levelTag;
    //满意度评价时，是否必须选中标签（包括评价级别）
    private int levelTagRequired;
    //等级类型
    private int levelType;
    /**
     * No range check, and nothing in this class orders or ranks levels by this value.
     */
    private int levelValue;

    /**
     * 分值展现类型，默认0
     */
    private int scoreFlag = 0;

    public String getLevelDescription() {
        return levelDescription;
    }

    public String getLevelGuideMsg() {
        return levelGuideMsg;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelTag() {
        return levelTag;
    }

    public int getLevelTagRequired() {
        return levelTagRequired;
    }

    public int getLevelType() {
        return levelType;
    }

    public int getLevelValue() {
        return levelValue;
    }

    public int getScoreFlag() {
        return scoreFlag;
    }

    public void setEvaluateGuideMsg(String evaluateGuideMsg) {
        this.evaluateGuideMsg = evaluateGuideMsg;
    }

    public void setEvaluateMsgRequired(int evaluateMsgRequired) {
        this.evaluateMsgRequired = evaluateMsgRequired;
    }

    public void setLevelDescription(String levelDescription) {
        this.levelDescription = levelDescription;
    }

    public void setLevelGuideMsg(String levelGuideMsg) {
        this.levelGuideMsg = levelGuideMsg;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelTag(String levelTag) {
        this.levelTag = levelTag;
    }

    public void setLevelTagRequired(int levelTagRequired) {
        this.levelTagRequired = levelTagRequired;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }

    /**
     * Accepts any int, overwriting the explicit initial 0.
     */
    public void setScoreFlag(int scoreFlag) {
        this.scoreFlag = scoreFlag;
    }


}
