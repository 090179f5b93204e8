package com.n8.sbk;

public final class R {

    private R() {
        // Hide the constructor
    }

}
