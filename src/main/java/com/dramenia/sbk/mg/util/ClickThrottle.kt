package com.dramenia.sbk.mg.util

import android.os.SystemClock

/** Lets one click through per [windowMs]: a click within the window after an accepted one is dropped. */
class ClickThrottle(private val windowMs: Long = 1000L) {

    private var lastAccepted = 0L

    fun tryAcquire(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastAccepted != 0L && now - lastAccepted < windowMs) return false
        lastAccepted = now
        return true
    }

    fun canRun(): Boolean = tryAcquire()
}
