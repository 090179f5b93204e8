/*
 * Holds one casino bet record for a bet detail view: bet id, date, stake, advance and win/loss
 * amounts, status, result, bet type, game type and a list of parlay entries. An expand flag can be
 * toggled from outside, and gameTypeId also has a setter; the other values are read-only. getTitle
 * always returns null.
 */
package com.selvenia.v9.model;

import java.util.List;

public class CasinoBetDetailObject implements IBetDetailObject {

    private String betID;
    private String betDate;
    private double advanceAmount;
    private double stakeAmount;
    private double winLossAmount;
    private String betOn;
    private String status;
    private String betResult;
    private long gameTypeId;
    private String jsonString;
    private int betCount;
    private boolean isExpand;
    private List<LiveCasinoParlayObject> parlayDetails;
    private String betType;

    public long getGameTypeId() {
        return gameTypeId;
    }

    public void setGameTypeId(final long gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    public String getDate() {
        return betDate;
    }

    public String getBetID() {
        return betID;
    }

    /**
     * Reuses betID, so the bet and its parlay share one identifier.
     */
    @Override
    public String getParlayID() {
        return betID;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public double getStake() {
        return stakeAmount;
    }

    public double getWinLose() {
        return winLossAmount;
    }

    public double getAdvanceAmount() {
        return advanceAmount;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getBetType() {
        return betType;
    }

    @Override
    public String getResult() {
        return betResult;
    }

    /**
     * Returns the stored list itself, which may be null if no parlay details were set.
     */
    @Override
    public List<LiveCasinoParlayObject> getParlayInfo() {
        return parlayDetails;
    }

    @Override
    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Stores the flag that isExpand reads back, letting a list show or hide this bet's details.
     */
    @Override
    public void setExpand(final boolean isExpand) {
        this.isExpand = isExpand;
    }
}
