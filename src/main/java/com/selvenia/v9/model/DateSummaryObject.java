/*
 * Statement row that summarizes one date's bets for the betting list: it exposes the bet count,
 * total stake, total win/loss and a detail payload of type W. It answers the transaction-style
 * parts of IStatementObject with zero, null or false. getDateSummaryTitle picks the text that
 * heads the row from the betting info type.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.fragment.statement.BettingContentFragment;

public class DateSummaryObject<W> implements IStatementObject {

    private String jsonString;
    /**
     * Detail payload of a caller-chosen type, set through setDetailList and returned unchanged by
     * getDetail.
     */
    private W betDetails;
    /**
     * No method here assigns these summary fields, so they keep these starting values of empty
     * strings and zero unless filled elsewhere.
     */
    private int betCount = 0;
    private String date = "";
    private String gameType = "";
    private String gameName = "";
    private int gameTypeId = 0;
    private String overallStatus = "";
    private double totalStakeAmount = 0;
    private double totalWinLossAmount = 0;

    private ProductBean.Product product;

    public void setProduct(ProductBean.Product product) {
        this.product = product;
    }

    @Override
    public int getGameTypeId() { return gameTypeId; }
    @Override
    public double credit() {
        return 0;
    }
    @Override
    public double debit() { return 0; }
    @Override
    public double total() { return 0; }
    @Override
    public String transactionType() { return null; }
    @Override
    public String getReferenceNo() { return null; }
    @Override
    public String transactionTypeDisplay() { return null; }
    @Override
    public String getOdd() { return null; }
    @Override
    public boolean isExpand() { return false; }
    @Override
    public void setExpand(boolean expand) {}

    @Override
    public String getDate() { return date; }

    @Override
    public String getDesp() { return gameType; }

    @Override
    public String getDesp2() { return overallStatus; }

    @Override
    public W getDetail() {
        return betDetails;
    }

    @Override
    public int getGameCount() { return betCount; }

    @Override
    public double getWagerAmount() {
        return totalStakeAmount;
    }

    @Override
    public double getValue() {
        return totalWinLossAmount;
    }

    @Override
    public boolean isDummy() { return false; }

    /**
     * Slot rows show the game name; CG, EBet, ClubV9 and SSB show the game type; virtual sports
     * get a fixed label; any other type yields an empty string.
     */
    @Override
    public String getDateSummaryTitle(BettingContentFragment.BettingInfoType type) {
        switch (type) {
            case Slot:
                return gameName;
            case CG:
            case EBet:
            case ClubV9:
            case SSB:
                return gameType;
            case VirtualSports:
                return "Virtual Sport";
        }
        return "";
    }

    /**
     * The count, wager and value setters ignore their argument, so the getters keep returning the
     * stored fields.
     */
    @Override
    public void setGameCount(int count) {
    }

    @Override
    public void setWagerAmount(double amount) {
    }

    @Override
    public void setValue(double value) {
    }

    @Override
    public String getJsonString() {
        return jsonString;
    }

    @Override
    public ProductBean.Product getProduct() {
        return product;
    }

    public void setDetailList(W list) {
        betDetails = list;
    }
    @Override
    public String getId() {
        return null;
    }
}
