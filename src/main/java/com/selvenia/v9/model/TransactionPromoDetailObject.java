/*
 * Adapts one promotion-detail adjustment to TransactionAdapter.ITransactionObject, mapping
 * approval date, churn code, remarks, status and bonus onto the shared getters. stakeCalculated is
 * reported as credit and bonusChurn as total. Currency, transaction number and reference number
 * are all null.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.adapter.TransactionAdapter;

/***********************Promotion Detail********************************************/
public class TransactionPromoDetailObject implements TransactionAdapter.ITransactionObject {
    private int adjustmentStatus;
    private double stakeCalculated;
    private double bonusChurn;
    private double bonus;
    private String bonusChurnCode;
    private String adjustmentTransactionNo;
    private String adjustmentRemarks;
    private String approvalDate;

    /*****************Constructor************************************/
    public TransactionPromoDetailObject() {}

    /****************Overridden************************************/
    @Override
    public String getDate() {
        return approvalDate;
    }

    @Override
    public String getDesp() {
        return bonusChurnCode;
    }

    @Override
    public String getDesp2() {
        return adjustmentRemarks;
    }

    @Override
    public int getStatus() {
        return adjustmentStatus;
    }

    @Override
    public double getAmount() {
        return bonus;
    }

    /**
     * Ignores the flag, and isExpand returns false for every instance whatever is passed here.
     */
    @Override
    public void setExpand(boolean expand) {}

    @Override
    public boolean isCashPromotion(){
        return false;
    }

    @Override
    public boolean isExpand(){
        return false;
    }

    @Override
    public boolean isShowPromotionDetail(){
        return false;
    }

    /**
     * Example: a detail with stakeCalculated 50.0 and bonusChurn 200.0 yields credit() 50.0,
     * total() 200.0 and debit() 0.
     */
    @Override
    public double credit() {
        return stakeCalculated;
    }

    @Override
    public double debit() {
        return 0;
    }

    @Override
    public double total() {return bonusChurn;}

    @Override
    public String transactionType() {return null;}

    @Override
    public String transactionTypeDisplay() {return null;}

    @Override
    public String getCurrency() {
        return null;
    }

    @Override
    public String getTransactionNo() {
        return null;
    }

    @Override
    public String getReferenceNo() {
        return null;
    }
}
