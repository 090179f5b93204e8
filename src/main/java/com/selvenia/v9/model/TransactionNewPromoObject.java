/*
 * Adapts a newer-format promotion application to TransactionAdapter.ITransactionObject. The
 * promotion name and id fill the two description lines, and the bonus is the amount. The promotion
 * code and applicant id take the transaction-number and reference-number slots, bonusChurn is
 * reported as total, and applyRemarks as the transaction type. Both promotion flags come from
 * stored fields, whereas the deposit, withdrawal, transfer and adjustment rows return false for
 * both.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.adapter.TransactionAdapter;

/************************New Promotion*******************************************/
public class TransactionNewPromoObject implements TransactionAdapter.ITransactionObject {
    private String promotionName;
    private double stakeCalculated;
    private double bonusChurn;
    private String promotionID;
    private String applyRemarks;
    private double bonus;
    private int applyStatusID;
    private String claimDateUTC;
    private String applicantID;
    private String promotionCode;
    private boolean isExpand;
    private boolean isPromotionCash;
    private boolean isShowPromotionDetail;

    /*****************Constructor************************************/
    public TransactionNewPromoObject() {}

    /****************Overridden************************************/
    @Override
    public String getDate() {
        // Returns the stored claimDateUTC text as is; no time-zone conversion happens here.
        return claimDateUTC;
    }

    @Override
    public String getDesp() {
        return promotionName;
    }

    @Override
    public String getDesp2() {
        return promotionID;
    }

    @Override
    public int getStatus() {
        return applyStatusID;
    }

    @Override
    public double getAmount() {
        return bonus;
    }

    @Override
    public String getTransactionNo() {
        return promotionCode;
    }

    @Override
    public String getReferenceNo() {
        return applicantID;
    }

    @Override
    public boolean isExpand() {
        return isExpand;
    }

    @Override
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public boolean isCashPromotion(){
        return isPromotionCash;
    }

    @Override
    public boolean isShowPromotionDetail(){
        return isShowPromotionDetail;
    }

    @Override
    public double credit() {
        return 0;
    }

    @Override
    public double debit() {
        return 0;
    }

    /**
     * The churn figure is exposed through total(), while credit() and debit() stay 0 for this row.
     */
    @Override
    public double total() {return bonusChurn;}

    @Override
    public String transactionType() {return applyRemarks;}

    @Override
    public String transactionTypeDisplay() {return null;}

    @Override
    public String getCurrency() {
        // a promotion record carries no currency (as TransactionPromoObject)
        return null;
    }
}
