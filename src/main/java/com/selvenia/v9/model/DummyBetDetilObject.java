/*
 * Statement entry that reports itself as a dummy through isDummy() returning true. Apart from the
 * product set through setProduct, every getter returns null, zero or false, and every setter
 * ignores its argument.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.fragment.statement.BettingContentFragment;

public class DummyBetDetilObject implements IStatementObject {

    private ProductBean.Product product;

    public void setProduct(ProductBean.Product product) {
        this.product = product;
    }

    @Override
    public int getGameTypeId() { return 0; }

    /**
     * The only state held; it returns null until setProduct is called.
     */
    @Override
    public ProductBean.Product getProduct() { return product; }

    @Override
    public double credit() {
        return 0;
    }
    @Override
    public double debit() { return 0; }
    @Override
    public double total() {
        return 0;
    }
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
    public String getDate() { return null; }

    @Override
    public String getDesp() { return null; }

    @Override
    public String getDesp2() { return null; }

    @Override
    public Object getDetail() {
        return null;
    }

    @Override
    public int getGameCount() { return 0; }

    @Override
    public double getWagerAmount() {
        return 0;
    }

    @Override
    public double getValue() {
        return 0;
    }

    /**
     * DateSummaryObject returns false here, so callers can tell the two kinds of entry apart
     * through this flag.
     */
    @Override
    public boolean isDummy() { return true; }

    @Override
    public String getDateSummaryTitle(BettingContentFragment.BettingInfoType type) {
        return null;
    }

    /**
     * The setters do nothing, so getGameCount, getWagerAmount and getValue stay 0 whatever is
     * passed.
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
        return null;
    }

    @Override
    public String getId() {
        return null;
    }
}
