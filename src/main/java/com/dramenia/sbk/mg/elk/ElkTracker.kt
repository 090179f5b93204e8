package com.dramenia.sbk.mg.elk

import android.util.Log

/**
 * Records ELK events (an action's code with its fields). The ELK collector's address is not known to the module,
 * so each event is kept as one log line under the tag "Elk" with the action code first.
 */
class ElkTracker private constructor() {

    fun log(action: ElkAction, fields: Map<String, String>) {
        Log.i(TAG, action.actionName + " " + fields.entries.joinToString(",") { "${it.key}=${it.value}" })
    }

    companion object {
        private const val TAG = "Elk"
        private val instance = ElkTracker()

        @JvmStatic
        fun getInstance(): ElkTracker = instance
    }
}
