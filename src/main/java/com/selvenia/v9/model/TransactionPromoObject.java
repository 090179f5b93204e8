/*
 * Adapts an older-format promotion claim to TransactionAdapter.ITransactionObject. The claim
 * timestamp is the date, the promotion name is the description, the promotion code is the
 * transaction number and the apply status is the status. Unlike the newer promotion row it has no
 * second description line and no churn total, and it never shows promotion detail. Only the cash
 * flag and the expand flag come from fields.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.adapter.TransactionAdapter;

/*******************Old Promotion********************************************/
public class TransactionPromoObject implements TransactionAdapter.ITransactionObject {
    private String adjustmentReason;
    private String promotionCode;
    private String promotionName;
    private String claimTimestamps;
    private int promotionApplyStatus;
    private double promotionAmount;
    private boolean isCashPromotion;
    private boolean isExpand;

    /*****************Constructor************************************/
    public TransactionPromoObject() {}

    /****************Overridden************************************/
    @Override
    public String getDate() {
        return claimTimestamps;
    }

    @Override
    public String getDesp() {
        return promotionName;
    }

    @Override
    public int getStatus() {
        return promotionApplyStatus;
    }

    @Override
    public double getAmount() {
        return promotionAmount;
    }

    @Override
    public String getTransactionNo() {
        return promotionCode;
    }

    @Override
    public String getReferenceNo() {
        // The reference-number slot carries adjustmentReason, so any reader of getReferenceNo on
        // this row gets the reason text.
        return adjustmentReason;
    }

    @Override
    public boolean isExpand() {
        return isExpand;
    }

    @Override
    public boolean isCashPromotion(){
        // Mirrors the stored isCashPromotion field, while isShowPromotionDetail below is fixed at
        // false.
        return isCashPromotion;
    }

    @Override
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public double credit() {
        return 0;
    }

    @Override
    public double debit() {
        return 0;
    }

    @Override
    public double total() {return 0;}

    @Override
    public String transactionType() {return null;}

    @Override
    public String transactionTypeDisplay() {return null;}

    @Override
    public String getCurrency() {
        return null;
    }

    @Override
    public String getDesp2() {
        return null;
    }

    @Override
    public boolean isShowPromotionDetail(){
        return false;
    }
}
