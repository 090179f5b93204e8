/*
 * Holds a country choice with its language code, name, currency, area code and country code, all
 * mutable through setters. The fields start as placeholders, "en-gb" for the language and "-" for
 * the rest, so an entry that was never set reads as a dash instead of null unless a setter stores
 * null.
 */
package com.selvenia.v9.model;

public class CountryObject {
    private String langCode = "en-gb";
    private String country = "-";
    private String currency = "-";
    private String areaCode = "-";

    private String countryCode = "-";

    public String getLangCode() {
        return langCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
