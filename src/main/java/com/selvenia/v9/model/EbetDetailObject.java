/*
 * Holds one bet-detail record and exposes it through the IBetDetailObject getters, which read the
 * private fields directly. The bet type comes from the first entry of the nested betList. Advance
 * amount is fixed at 0, and parlay ID, parlay info and title all return null.
 */
package com.selvenia.v9.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements the raw IBetDetailObject, so getParlayInfo is typed as Object here.
 */
public class EbetDetailObject implements IBetDetailObject
{
    private int betCount;
    private String betDate;
    private String betID;
    private String betResult;
    private double stakeAmount;
    private String status;
    private double winLossAmount;
    private String jsonString;
    private boolean isExpand;

    /**
     * Holds the per-line entries; getBetType reads only element 0.
     */
    private List<EBetInfoObject> betList;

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
    public String getStatus() {
        return status;
    }

    @Override
    public String getBetType() {
        // Guards against both a null and an empty list, so an empty list returns null instead of
        // throwing on get(0).
        if(betList != null && betList.size() > 0) {
            return betList.get(0).getBetTypeName();
        }
        return null;
    }

    @Override
    public String getResult() {
        return betResult;
    }

    @Override
    public double getAdvanceAmount()
    {
        return 0;
    }

    @Override
    public String getParlayID() {
        return null;
    }

    @Override
    public Object getParlayInfo() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isExpand() {
        return false;
    }

    @Override
    public void setExpand(boolean isExpand) {

    }

    /**
     * Non-static inner class, so each entry keeps a reference to its enclosing EbetDetailObject,
     * and Java serialization writes that object out along with the entry.
     */
    public class EBetInfoObject implements Serializable
    {
        private double betMoney;
        private int betType;
        private String betTypeName;
        private String number;
        private double payout;
        private String seqNo;

        public String getBetTypeName() {
            return betTypeName;
        }

        public double getPayout() {
            return payout;
        }

        public double getBetMoney() {
            return betMoney;
        }

        public String getNumber() {
            return number;
        }

        public int getBetType() {
            return betType;
        }

        public String getSeqNo() {
            return seqNo;
        }
    }
}
