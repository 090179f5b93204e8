/*
 * Describes the two supported currencies by code, country code, display symbol and a drawable
 * resource.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum CurrencyCodeType {

    VND("VND", "VN", "₫", R.drawable.ic_currency_vnd),
    THB("THB", "TH", "฿", R.drawable.ic_currency_thb);

    /**
     * Holds the same text as the constant's name(), so code and valueOf round-trip:
     * valueOf(THB.getCode()) returns THB.
     */
    private final String code;
    /**
     * Two-letter country code: VND pairs with VN and THB pairs with TH.
     */
    private final String countryCode;
    private final String currencySymbol;
    private final int currencyRes;

    CurrencyCodeType(  String code,  String countryCode,  String currencySymbol, int currencyRes) {
        this.code = code;
        this.countryCode = countryCode;
        this.currencySymbol = currencySymbol;
        this.currencyRes = currencyRes;
    }

    public final String getCode() {
        return code;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final int getCurrencyRes() {
        return currencyRes;
    }

    public final String getCurrencySymbol() {
        return currencySymbol;
    }
}
