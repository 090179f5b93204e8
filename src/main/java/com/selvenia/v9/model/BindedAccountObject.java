/*
 * Describes one bank account bound to a member: the bank's name, branch, city and province, the
 * bank id, the account's own id, a status and two default flags. Only the status and the
 * default-deposit and default-withdrawal flags have setters; the rest are read-only. Several
 * getters rename their fields (getHolder, getCardNo, getBankAccountId, getAccountStatus), so keep
 * each getter and its field in step when renaming either.
 */
package com.selvenia.v9.model;

public class BindedAccountObject {
    private String bankAccountNo;//卡号
    private String bankAccountName;//户主
    private String bankName;
    private String bankBranch;
    private String bankCity;
    private String bankProvince;
    private int bankID;
    private int memberBankAccountID;//id
    private int bankAccountMemberStatus;

    /**
     * Both flags are ints rather than booleans, and nothing here limits them to particular values.
     */
    private int IsDefaultDeposit,IsDefaultWithdrawal;

    public int getIsDefaultDeposit() {
        return IsDefaultDeposit;
    }

    public void setIsDefaultDeposit(final int isDefaultDeposit) {
        IsDefaultDeposit = isDefaultDeposit;
    }

    public int getIsDefaultWithdrawal() {
        return IsDefaultWithdrawal;
    }

    public void setIsDefaultWithdrawal(final int isDefaultWithdrawal) {
        IsDefaultWithdrawal = isDefaultWithdrawal;
    }

    /**
     * Returns memberBankAccountID, the account record's id, not bankID, which identifies the bank.
     */
    public int getBankAccountId() {
        return memberBankAccountID;
    }

    public String getBankName() {
        return bankName;
    }

    public int getBankID() {
        return bankID;
    }

    public String getHolder() {
        return bankAccountName;
    }

    public String getCardNo() {
        return bankAccountNo;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public int getAccountStatus() {
        return bankAccountMemberStatus;
    }

    public void setBankAccountMemberStatus(int bankAccountMemberStatus) {
        this.bankAccountMemberStatus = bankAccountMemberStatus;
    }
}
