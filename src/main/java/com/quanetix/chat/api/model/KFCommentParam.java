/*
 * Collects one rating as two parallel groups of fields, evaluateAdmin* for the agent and
 * evaluateRobot* for the robot, each set on its own with no checks. Only the agent side has a star
 * count; the robot side has mode, solve, tag and content but no star. Ints start at 0 and Strings
 * at null, so a side that was never rated still carries zeros rather than being absent.
 */
package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * The visitor's rating of the agent and of the robot (evaluate): mode, solved, stars, tags and comment.
 */
public class KFCommentParam implements Serializable {

    private String evaluateAdminContent;
    /**
     * Mode, solve and star accept any int, and no range is enforced here, so the caller must keep
     * whatever limits the rating form has.
     */
    private int evaluateAdminMode;
    private int evaluateAdminSolve;
    private int evaluateAdminStar;
    /**
     * Each side's tags are one String, not a list, and this class does not decide how several tags
     * are joined.
     */
    private String evaluateAdminTag;
    private String evaluateRobotContent;
    private int evaluateRobotMode;
    private int evaluateRobotSolve;
    private String evaluateRobotTag;

    public String getEvaluateAdminContent() {
        return evaluateAdminContent;
    }

    public void setEvaluateAdminContent(String evaluateAdminContent) {
        this.evaluateAdminContent = evaluateAdminContent;
    }

    public int getEvaluateAdminMode() {
        return evaluateAdminMode;
    }

    public void setEvaluateAdminMode(int evaluateAdminMode) {
        this.evaluateAdminMode = evaluateAdminMode;
    }

    public int getEvaluateAdminSolve() {
        return evaluateAdminSolve;
    }

    public void setEvaluateAdminSolve(int evaluateAdminSolve) {
        this.evaluateAdminSolve = evaluateAdminSolve;
    }

    public int getEvaluateAdminStar() {
        return evaluateAdminStar;
    }

    public void setEvaluateAdminStar(int evaluateAdminStar) {
        this.evaluateAdminStar = evaluateAdminStar;
    }

    public String getEvaluateAdminTag() {
        return evaluateAdminTag;
    }

    public void setEvaluateAdminTag(String evaluateAdminTag) {
        this.evaluateAdminTag = evaluateAdminTag;
    }

    public String getEvaluateRobotContent() {
        return evaluateRobotContent;
    }

    public void setEvaluateRobotContent(String evaluateRobotContent) {
        this.evaluateRobotContent = evaluateRobotContent;
    }

    public int getEvaluateRobotMode() {
        return evaluateRobotMode;
    }

    public void setEvaluateRobotMode(int evaluateRobotMode) {
        this.evaluateRobotMode = evaluateRobotMode;
    }

    public int getEvaluateRobotSolve() {
        return evaluateRobotSolve;
    }

    public void setEvaluateRobotSolve(int evaluateRobotSolve) {
        this.evaluateRobotSolve = evaluateRobotSolve;
    }

    public String getEvaluateRobotTag() {
        return evaluateRobotTag;
    }

    public void setEvaluateRobotTag(String evaluateRobotTag) {
        this.evaluateRobotTag = evaluateRobotTag;
    }
}
