/*
 * Gson reads the string codes "0", "1" and "2" into ANY, INPLAY and PRESTART, and each carries a
 * CmsKey label.
 */
package com.dramenia.sbk.mg.freebet

import com.dramenia.sbk.mg.cms.CmsKey
import com.google.gson.annotations.SerializedName

enum class FreebetEventType(val cms: CmsKey) {
    @SerializedName("2")
    PRESTART(CmsKey.fb_condition_prestart_inplay),
    @SerializedName("1")
    INPLAY(CmsKey.inplay),
    @SerializedName("0")
    ANY(CmsKey.fb_condition_any)
}
