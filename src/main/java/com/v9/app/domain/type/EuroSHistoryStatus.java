/*
 * Lists match periods with spaced display strings. FULL_IME carries "FULL TIME", the same string
 * as EuroMatchStatus.FULL_TIME.
 */
package com.v9.app.domain.type;

public enum EuroSHistoryStatus {

    FIRST_HALF("FIRST HALF"),
    FULL_IME("FULL TIME"),
    EXTRA_IME("EXTRA TIME");

    private final String status;

    EuroSHistoryStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return status;
    }
}
