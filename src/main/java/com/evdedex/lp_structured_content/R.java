package com.evdedex.lp_structured_content;

public final class R {
    private R() { }
}
