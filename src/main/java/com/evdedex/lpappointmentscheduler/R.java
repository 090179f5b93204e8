package com.evdedex.lpappointmentscheduler;

public final class R {
    private R() { }
}
