/*
 * Represents a summary row of a statement through IStatementObject: debit, credit, total, a
 * transaction type with its display text, a JSON string and an expand flag. Only those members
 * return stored values. The betting-detail members of the interface return null, 0 or false, and
 * their setters do nothing.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.fragment.statement.BettingContentFragment;

import java.util.List;

public class SummaryObject implements IStatementObject {
    private double debit;
    private double credit;
    private double total;
    private String transactionType;
    private String transactionTypeDisplay;
    /**
     * The only field with a setter. The other fields are read by the accessors but never written
     * by any method of this class.
     */
    private boolean isExpand;
    private String jsonString;
    private double gameTypeId;

    @Override
    public String transactionType() {
        return transactionType;
    }

    @Override
    public String transactionTypeDisplay() {
        return transactionTypeDisplay;
    }

    @Override
    public String getJsonString() {
        return jsonString;
    }

    @Override
    public double debit() {
        return debit;
    }

    @Override
    public double credit() {
        return credit;
    }

    @Override
    public double total() {
        return total;
    }

    @Override
    public boolean isExpand() {
        return isExpand;
    }

    @Override
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * Returns null rather than an empty list, so a caller walking the details must check for null
     * first.
     */
    @Override
    public List<IBetDetailObject> getDetail() {
        return null;
    }

    @Override
    public int getGameTypeId() {
        // Returns 0 for every summary row.
        return 0;
    }

    @Override
    public int getGameCount() {
        return 0;
    }

    /**
     * The argument is dropped, so getGameCount still returns 0 after this call. setWagerAmount and
     * setValue behave the same way.
     */
    @Override
    public void setGameCount(int gameCount) {

    }

    @Override
    public double getWagerAmount() {
        return 0;
    }

    @Override
    public void setWagerAmount(double wagerAmount) {

    }

    @Override
    public String getDesp2() {
        return null;
    }

    @Override
    public ProductBean.Product getProduct() {
        return null;
    }

    @Override
    public String getOdd() {
        return null;
    }

    @Override
    public double getValue() {
        return 0;
    }

    @Override
    public void setValue(double value) {

    }

    @Override
    public String getDate() {
        return null;
    }

    @Override
    public String getDesp() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getReferenceNo() {
        return null;
    }

    @Override
    public String getDateSummaryTitle(BettingContentFragment.BettingInfoType bettingInfoType) {
        return null;
    }

    @Override
    public boolean isDummy() {
        return false;
    }
}
