/*
 * Declares a getter and a setter for each of five values: channel id, currency, language code, SSO
 * token and time zone; implementations hold the state.
 */
package com.n8.sbk.model.appmodel.general;

public interface ApiGlobalVars {
    int getChannelId();

    String getCurrency();

    String getLangCode();

    String getSsoToken();

    String getTimeZone();

    void setChannelId(int channelId);

    void setCurrency(String str);

    void setLangCode(String str);

    void setSsoToken(String str);

    void setTimeZone(String str);
}
