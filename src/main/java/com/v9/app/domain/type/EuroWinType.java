/*
 * Lists the two win outcomes, with display strings "Win" and "Win Half".
 */
package com.v9.app.domain.type;

public enum EuroWinType {

    WIN("Win"),
    WIN_HALF("Win Half");

    private final String type;

    EuroWinType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
