package com.dramenia.sbk.mg.common

import android.os.Handler
import android.os.Looper

/**
 * Calls its listener's onRefresh on the main thread: every period after a first delay (start), or once after a
 * delay (schedule). A new start or schedule replaces the one running; stop ends it.
 */
class RefreshTimer {

    interface RefreshListener {
        fun onRefresh()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: RefreshListener? = null
    private var period = 0L
    private val tick = object : Runnable {
        override fun run() {
            listener?.onRefresh()
            if (period > 0) handler.postDelayed(this, period)
        }
    }

    fun setListener(listener: RefreshListener?) {
        this.listener = listener
    }

    /** Every [period] ms, the first call after [delay] ms. */
    fun start(period: Long, delay: Long) {
        stop()
        this.period = period
        handler.postDelayed(tick, delay)
    }

    /** Every [period] ms, the first call at once when [immediate], else after one period. */
    fun start(period: Long, immediate: Boolean) = start(period, if (immediate) 0L else period)

    /** Once, after [delay] ms. */
    fun schedule(delay: Long) {
        stop()
        handler.postDelayed(tick, delay)
    }

    fun stop() {
        period = 0L
        handler.removeCallbacks(tick)
    }
}
