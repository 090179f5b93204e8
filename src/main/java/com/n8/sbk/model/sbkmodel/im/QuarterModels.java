/*
 * Immutable holder grouping an event and its ids with one bet type, one period and the market
 * lines for that combination. All fields are final and set once in the constructor, and each
 * getter returns its field as stored. The market line list reference is kept as passed, so later
 * changes made to that list by its owner show through getMarketLines.
 */
package com.n8.sbk.model.sbkmodel.im;

import java.util.List;

public final class QuarterModels {
    private final int betTypeID;
    private final String betTypeName;
    private final Event event;
    private final int eventGroupTypeID;
    private final int eventId;
    private final List<MarketLine> marketLines;
    private final int periodId;
    private final String periodName;

    /**
     * The parameter order differs from the field order, and several ints sit next to each other,
     * so swapping eventId and eventGroupTypeID or betTypeID and periodId still compiles.
     */
    public QuarterModels(int eventId, int eventGroupTypeID, Event event, int betTypeID, String betTypeName, int periodId, String periodName, List<MarketLine> marketLines) {
        this.eventId = eventId;
        this.eventGroupTypeID = eventGroupTypeID;
        this.event = event;
        this.betTypeID = betTypeID;
        this.betTypeName = betTypeName;
        this.periodId = periodId;
        this.periodName = periodName;
        this.marketLines = marketLines;
    }

    public final int getBetTypeID() {
        return this.betTypeID;
    }

    public final String getBetTypeName() {
        return this.betTypeName;
    }

    public final Event getEvent() {
        return this.event;
    }

    public final int getEventGroupTypeID() {
        return this.eventGroupTypeID;
    }

    public final int getEventId() {
        return this.eventId;
    }

    public final List<MarketLine> getMarketLines() {
        return this.marketLines;
    }

    public final int getPeriodId() {
        return this.periodId;
    }

    public final String getPeriodName() {
        return this.periodName;
    }
}
