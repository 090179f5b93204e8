package com.dramenia.sbk.mg.cms

/**
 * The texts of the loaded CMS strings (CmsManager), under the names the module's views call.
 */
object CmsText {

    fun get(key: CmsKey): String = CmsManager.getText(key)

    fun getText(key: CmsKey): String = CmsManager.getText(key)

    fun text(key: CmsKey): String = CmsManager.getText(key)

    fun translate(key: CmsKey): String = CmsManager.getText(key)

    fun translate(key: String): String = CmsManager.translate(key)
}
