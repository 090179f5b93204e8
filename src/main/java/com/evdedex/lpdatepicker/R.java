package com.evdedex.lpdatepicker;

public final class R {
    private R() { }
}
