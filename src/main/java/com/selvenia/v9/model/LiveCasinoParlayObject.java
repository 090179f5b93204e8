package com.selvenia.v9.model;

import java.io.Serializable;

/** One leg of a live-casino / casino bet record (parlayDetails of the statement detail). */
public class LiveCasinoParlayObject implements Serializable {
    private String gameId = "";
    private String betType = "";
    private String betOn = "";
    private String status = "";
    private int statusCode;

    public String getGameId() {
        return gameId;
    }

    public String getBetType() {
        return betType;
    }

    public String getBetOn() {
        return betOn;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
