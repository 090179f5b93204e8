package com.selvenia.v9.bean;

import java.io.Serializable;

/**
 * One pending transaction (deposit, withdrawal, adjustment, ...) of the pending list: its type and reference,
 * the bank or the adjustment reason, the gross amount in its currency, and when it was submitted and is due.
 */
public class PendingBean implements Serializable {
    private String type = "";
    private String transactionNo = "";
    private String bankname = "";
    private String reason = "";
    private String grossAmount = "0";
    private String currencyCode = "";
    private String dateStart = "";
    private String dateEnd = "";

    public String getType() {
        return type;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getBankname() {
        return bankname;
    }

    public String getReason() {
        return reason;
    }

    public String getGrossAmount() {
        return grossAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }
}
