/*
 * Lottery bet-detail record behind IBetDetailObject. Date, stake, ID, type, win/loss and status
 * come straight from fields, the title is the bet selection, and the expand flag is stored and
 * settable. The parlay ID repeats the bet ID, result and parlay info are null, and advance amount
 * is 0.
 */
package com.selvenia.v9.model;

import java.util.List;

public class LotteryBetDetailObject implements IBetDetailObject {
    private String betDate;
    private int betCount;
    private double stakeAmount;
    private String betID;
    private String betType;
    private double winLossAmount;
    private String status;
    private String drawDetails;
    private String betSelection;
    private String jsonString;
    private boolean isExpand;

    @Override
    public String getDate() {
        return betDate;
    }

    @Override
    public String getBetID() {
        return betID;
    }

    @Override
    public String getParlayID() {
        return betID;
    }

    @Override
    public double getStake() {
        return stakeAmount;
    }

    @Override
    public double getWinLose() {
        return winLossAmount;
    }

    @Override
    public double getAdvanceAmount() {
        return 0;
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
        return null;
    }

    @Override
    public List<IParlayObject> getParlayInfo()
    {
        return null;
    }

    /**
     * Uses the bet selection as the row title, where the Ebet and live-casino detail types return
     * null.
     */
    @Override
    public String getTitle() {
        return betSelection;
    }

    @Override
    public boolean isExpand()
    {
        return isExpand;
    }

    @Override
    public void setExpand(boolean isExpand)
    {
        this.isExpand = isExpand;
    }
}
