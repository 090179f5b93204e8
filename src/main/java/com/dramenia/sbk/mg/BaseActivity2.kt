package com.dramenia.sbk.mg

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the sportsbook's own activities (the launcher and the error screen): a coroutine scope on the main thread
 * (the launcher's steps run in it) that ends with the activity.
 */
open class BaseActivity2 : AppCompatActivity(), CoroutineScope by MainScope() {

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
