/*
 * Common read contract for bet-detail rows across product types. W is the type each implementation
 * returns from getParlayInfo, and the expand flag is the only writable value.
 */
package com.selvenia.v9.model;

import java.io.Serializable;

public interface IBetDetailObject<W> extends Serializable
{
    String getDate();
    String getBetID();
    String getParlayID();
    double getStake();
    double getWinLose();
    double getAdvanceAmount();
    String getStatus();
    String getBetType();
    String getResult();
    W getParlayInfo();
    String getTitle();
    boolean isExpand();
    void setExpand(boolean isExpand);
}
