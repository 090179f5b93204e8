/*
 * Holds one bank's name, numeric id, status and code as read-only values; toString returns the
 * name, so adapters that render items through toString show the bank name.
 */
package com.selvenia.v9.model;

public class BankObject {
    private String bankName;
    private int bankID;
    private int status;

    public String getBankName() {
        return bankName;
    }

    public int getBankID() {
        return bankID;
    }

    public int getBankStatus() {
        return status;
    }

    private String bankCode;

    public String getBankCode() {
        return bankCode;
    }

    @Override
    public String toString() {
        return bankName;
    }
}
