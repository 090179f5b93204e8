/*
 * Read-only view of one parlay leg, giving its status both as text and as an integer code.
 */
package com.selvenia.v9.model;

import java.io.Serializable;

public interface IParlayObject extends Serializable
{
    String getBetId();
    String getBetType();
    String getTeamInfo();
    String getOdds();
    String getStatus();
    int getStatusCode();
    String getBetName();
}
