/*
 * Describes a hero banner as an action string, a close-button type and a list of per-currency
 * HeroInfo entries, each with its own per-language LangInfo pages. getHeroPageURL ties these
 * together. Given the wallet, it picks the page for the current language only when the wallet
 * currency matches the entry and the balance is under that entry's threshold. HeroAction lists
 * three named action values.
 */
package com.selvenia.v9.model;

import android.content.Context;

import com.selvenia.v9.bean.WalletInfoBean;

import java.io.Serializable;
import java.util.List;

public class HeroBannerObject implements Serializable
{
    public enum HeroAction{
        Deposit("Deposit"),PromoteDeposit("PromoteDeposit"),SBK("SBK");
        private String value;

        HeroAction(String value) {
            this.value = value;
        }
        /**
         * Enum constants are single shared instances, so this setter changes the value for every
         * holder of that constant for the rest of the process. It returns that same constant, not
         * a new one.
         */
        public HeroAction setValue(String value) {
            this.value = value;
            return this;
        }
        public String getValue() {
            return value;
        }
    }

    /* Variables */
    private String Action = "";
    /**
     * Starts at 0, as Action starts at an empty string, when no value is set.
     */
    private int CloseButtonType = 0;
    private List<HeroInfo> Info;

    public int getCloseButtonType() {
        return CloseButtonType;
    }

    public void setCloseButtonType(int closeButtonType) {
        CloseButtonType = closeButtonType;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public List<HeroInfo> getInfo() {
        return Info;
    }

    public void setInfo(List<HeroInfo> info) {
        Info = info;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing HeroBannerObject.
     */
    public class HeroInfo implements Serializable
    {
        private String Currency = "";
        private double Threshold = 0;
        private int VIPLevel = 1;
        private List<LangInfo> MutiLangDetail;

        public int getVIPLevel()
        {
            return VIPLevel;
        }

        public void setVIPLevel(int VIPLevel)
        {
            this.VIPLevel = VIPLevel;
        }

        public String getCurrency() {
            return Currency;
        }

        public void setCurrency(String currency) {
            Currency = currency;
        }

        public double getThreshold() {
            return Threshold;
        }

        /**
         * Takes a long and widens it to the double field, so fractional thresholds cannot be set
         * through this method.
         */
        public void setThreshold(long threshold) {
            Threshold = threshold;
        }

        // Returns the page for the current language when the wallet's currency matches and its balance is below the threshold
        public LangInfo getHeroPageURL(Context context, Object... params)
        {
            String langCode = DataManager.getInstance().getLangCode(context);
            // The first vararg must be a WalletInfoBean. With no arguments the index access throws
            // ArrayIndexOutOfBoundsException, and with another type the cast throws
            // ClassCastException.
            WalletInfoBean walletInfo = (WalletInfoBean)params[0];
            if (walletInfo.getCurrency().equals(getCurrency()))
            {
                // Strips thousands separators before parsing, so "1,250.50" becomes 1250.5.
                // Against a threshold of 2000 that passes the strict check below, while a balance
                // of exactly 2000 would not.
                double balance = Double.valueOf(walletInfo.getBalance().replace(",", ""));
                if (balance < getThreshold()) {
                    // Returns the first LangInfo whose language equals the current code, so any
                    // later duplicates are ignored; MutiLangDetail must be non-null by this point.
                    for (int i = 0; i < MutiLangDetail.size(); i++)
                    {
                        if (langCode.equals(MutiLangDetail.get(i).getLanguage()))
                        {
                            return MutiLangDetail.get(i);
                        }
                    }
                }
            }
            // Reached on a currency mismatch, a balance at or above the threshold, or no matching
            // language.
            return null;
        }

        public List<LangInfo> getMutiLangDetail()
        {
            return MutiLangDetail;
        }
    }

    public class LangInfo implements Serializable
    {
        private String Language = "";
        private String HTMLpath = "";
        private String ActionTitle = "";
        private String ActionURL = "";

        public String getActionURL() {
            return ActionURL;
        }

        public void setActionURL(String actionURL) {
            this.ActionURL = actionURL;
        }

        public String getLanguage() {
            return Language;
        }

        public void setLanguage(String language) {
            Language = language;
        }

        public String getHTMLpath() {
            return HTMLpath;
        }

        public void setHTMLpath(String HTMLpath) {
            this.HTMLpath = HTMLpath;
        }

        public String getActionTitle() {
            return ActionTitle;
        }

        public void setActionTitle(String actionTitle) {
            ActionTitle = actionTitle;
        }
    }

    public class PromoteDepositHeroInfo implements Serializable
    {
    }
}
