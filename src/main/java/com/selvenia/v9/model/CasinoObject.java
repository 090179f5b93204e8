/*
 * Represents a casino statement row: a date, game name, wager count, stake and win/loss for one
 * game type. Through IStatementObject it exposes the stake as the wager amount, the win/loss as
 * the value and the game name as the description. Count, wager and value have setters, so callers
 * can change those three after creation. Every other interface member returns a fixed value: null
 * for ids, odds, product, detail list, titles and transaction fields, zero for total, debit and
 * credit, and false for expand and dummy.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.fragment.statement.BettingContentFragment;

import java.util.List;

public class CasinoObject implements IStatementObject {
    private String date;
    private double stakeAmount;
    private double winLossAmount;
    private int wagerCount;
    private int gameTypeId;
    private String gameName;
    private String jsonString;

    public int getGameTypeId() {
        return gameTypeId;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getDesp2() {
        return null;
    }

    @Override
    public String getDesp() {
        return gameName;
    }

    @Override
    public int getGameCount() {
        return wagerCount;
    }

    @Override
    public void setGameCount(int count) {
        wagerCount = count;
    }

    @Override
    public double getWagerAmount() {
        return stakeAmount;
    }

    @Override
    public void setWagerAmount(final double amount) {
        this.stakeAmount = amount;
    }

    /**
     * Reads winLossAmount, not stakeAmount; the stake goes through the wager accessors.
     */
    @Override
    public double getValue() {
        return winLossAmount;
    }

    @Override
    public void setValue(final double value) {
        this.winLossAmount = value;
    }

    @Override
    public boolean isExpand() {
        return false;
    }

    /**
     * No-op: the row never expands, because isExpand always returns false.
     */
    @Override
    public void setExpand(final boolean expand) {

    }

    @Override
    public boolean isDummy() {
        return false;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getJsonString() {
        return jsonString;
    }

    @Override
    public String getReferenceNo() {
        return null;
    }

    @Override
    public String getOdd() {
        return null;
    }

    @Override
    public ProductBean.Product getProduct() {
        return null;
    }

    /**
     * Returns 0 whatever the stake or win/loss; no total is derived here.
     */
    @Override
    public double total() {
        return 0;
    }

    /**
     * Returns null rather than an empty list, so code iterating the details must check for null
     * first.
     */
    @Override
    public List<IBetDetailObject> getDetail() {
        return null;
    }

    @Override
    public String getDateSummaryTitle(BettingContentFragment.BettingInfoType type) {
        return null;
    }

    @Override
    public String transactionType() {
        return null;
    }

    @Override
    public String transactionTypeDisplay() {
        return null;
    }

    @Override
    public double debit() {
        return 0;
    }

    @Override
    public double credit() {
        return 0;
    }
}
