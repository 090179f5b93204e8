/*
 * Presents one bet record through the IBetDetailObject interface. Date, ID, stake, win/loss and
 * status come straight from this object's own fields, while bet type, title and parlay info are
 * read from the nested VSBetInfoObject and become null when it is absent. Advance amount, parlay
 * ID, result and expand state are fixed: setExpand ignores its argument and isExpand always
 * reports false. Neither class has setters or constructors that take values, so their private
 * fields can only be filled through reflection.
 */
package com.selvenia.v9.model;

import java.io.Serializable;
import java.util.List;

public class VSBetDetailObject implements IBetDetailObject {
    private String       betDate;
    private String       status;
    private String       betID;
    private double       stakeAmount;
    private double       winLossAmount;
    private String       betResult;
    private boolean      isExpand;
    private VSBetInfoObject betInfo;


    @Override
    public String getDate() {
        return betDate;
    }

    @Override
    public String getBetID() {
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
    public String getStatus() {
        return status;
    }

    @Override
    public String getBetType() {
        // Bet type lives only on the nested info object, so a record without info yields null
        // rather than an empty string.
        if(betInfo != null) {
            return betInfo.getBetType();
        }
        return null;
    }

    @Override
    public double getAdvanceAmount() {
        return 0;
    }

    @Override
    public String getParlayID() {
        return null;
    }

    @Override
    public String getTitle() {
        // Joins bet type and odds type with one space, so "Single" and "Decimal" give "Single
        // Decimal"; a null part appears as the text "null" because string concatenation converts
        // it.
        return betInfo!=null?betInfo.getBetType()+" "+betInfo.getOddsType():null;
    }

    @Override
    public Object getParlayInfo() {
        // Returned as Object, so callers must cast it to List<LineDetailObject>; it may also be
        // null when the info object holds no line list.
        return betInfo != null ? betInfo.getLineDetailList() : null;
    }

    @Override
    public String getResult() {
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
     * Ticket-level data for the bet: its line list, received and settled timestamps as strings,
     * bet and odds types, and the stake, possible winning and total return amounts. It is a
     * non-static inner class, so creating one in code needs an enclosing VSBetDetailObject; it is
     * read-only through getters.
     */
    public class VSBetInfoObject implements Serializable {

        private List<LineDetailObject> lineDetailList;
        private String  receivedTs;
        private String  settledTs;
        private String  betType;
        private String  oddsType;
        private double ticketStake;
        private double possibleWinning;
        private double totalReturn;

        public List<LineDetailObject> getLineDetailList() {
            return lineDetailList;
        }

        public String getReceivedTs() {
            return receivedTs;
        }

        public String getSettledTs() {
            return settledTs;
        }

        public String getBetType() {
            return betType;
        }

        public String getOddsType() {
            return oddsType;
        }

        public double getTicketStake() {
            return ticketStake;
        }

        public double getPossibleWinning() {
            return possibleWinning;
        }

        public double getTotalReturn() {
            return totalReturn;
        }
    }

    /**
     * One line of a ticket: event season, day and name, market, selection, odds kept as a string,
     * the line stake, a numeric line ID and both a settling status code and its text. Like
     * VSBetInfoObject it is a non-static inner class exposed only through getters.
     */
    public class LineDetailObject implements Serializable {

        private int     settlingStatusCode;
        private String  eventSeasonName;
        private String  eventDayName;
        private String  eventName;
        private String  marketName;
        private String  selectionDescription;
        private String  odds;
        private double lineStake;
        private long ticketLineId;
        private String  settlingStatus;
        private String  productType;

        public int getSettlingStatusCode() {
            return settlingStatusCode;
        }

        public long getTicketLineId() {
            return ticketLineId;
        }

        public String getProductType() {
            return productType;
        }

        public String getEventSeasonName() {
            return eventSeasonName;
        }

        public String getEventDayName() {
            return eventDayName;
        }

        public String getMarketName() {
            return marketName;
        }

        public String getEventName() {
            return eventName;
        }

        public String getSelectionDescription() {
            return selectionDescription;
        }

        public String getOdds() {
            return odds;
        }

        public String getSettlingStatus() {
            return settlingStatus;
        }

        public double getLineStake() {
            return lineStake;
        }
    }
}
