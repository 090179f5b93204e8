/*
 * Live-casino bet-detail record behind IBetDetailObject, where every getter reads a field directly
 * and setExpand is the only setter. Parlay details come back as the stored list, and advance
 * amount is a stored value, not a fixed 0.
 */
package com.selvenia.v9.model;

import java.util.List;

public class LiveCasinoBetDetailObject implements IBetDetailObject
{
    private int betCount;
    private String betDate;
    private String betID;
    private String betResult;
    private String betOn;
    private String betType;
    private double stakeAmount;
    private double winLossAmount;
    private double advanceAmount;
    private String status;
    private String jsonString;
    private boolean isExpand;
    private List<LiveCasinoParlayObject> parlayDetails;

    /* Public methods here */
    @Override
    public String getDate()
    {
        return betDate;
    }

    @Override
    public String getBetID()
    {
        return betID;
    }

    /**
     * Reuses betID, so the parlay ID and the bet ID are always equal for this type.
     */
    @Override
    public String getParlayID() {
        return betID;
    }

    @Override
    public double getStake()
    {
        return stakeAmount;
    }


    @Override
    public double getWinLose() {
        return winLossAmount;
    }

    @Override
    public double getAdvanceAmount()
    {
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
     * The raw IBetDetailObject erases W to Object, which lets this method narrow its return type
     * to the list; the list may be null.
     */
    @Override
    public List<LiveCasinoParlayObject> getParlayInfo()
    {
        return parlayDetails;
    }

    @Override
    public String getTitle() {
        return null;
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
