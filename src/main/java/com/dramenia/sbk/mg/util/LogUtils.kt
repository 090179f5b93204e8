package com.dramenia.sbk.mg.util

import android.util.Log

/**
 * The module's error log: writes the message under the caller's tag (a missing message is logged as "null").
 */
object LogUtils {

    fun e(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }
}
