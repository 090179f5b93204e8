package com.dramenia.sbk.mg

import com.selvenia.portal.brand.HeaderItemListener

/** Hands the brand header's item clicks of the error screen to that screen. */
class HeaderItemListener2(private val activity: SbkErrorActivity) : HeaderItemListener {
    override fun onClicked(itemId: Int) {
        SbkErrorActivity.dispatchAction(activity, itemId)
    }
}
