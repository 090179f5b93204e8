/*
 * Success codes a reply can carry, each wrapping its code string, such as GNR00001.
 */
package com.v9.app.data.services.model.base;

public enum ResponseCode {
    SUCCESS("GNR00001"),
    UPDATE_SUCCESS("COMM0002");
    
    private final String code;

    private ResponseCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
