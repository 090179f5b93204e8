package com.dramenia.sbk.mg.cms

/**
 * The texts of the loaded CMS strings (CmsManager), under the names the module's views call.
 */
object CmsText {

    operator fun get(key: CmsKey): String = CmsManager.getText(key)

    fun getText(key: CmsKey): String = CmsManager.getText(key)

    fun text(key: CmsKey): String = CmsManager.getText(key)

    /** The text with each placeholder (the first of a pair) replaced by its value. */
    fun text(key: CmsKey, vararg args: Pair<String, String>): String = format(CmsManager.getText(key), args.asList())

    fun get(key: CmsKey, vararg args: Pair<String, String>): String = text(key, *args)

    fun format(text: String, args: List<Pair<String, String>>): String =
        args.fold(text) { result, (placeholder, value) -> result.replace(placeholder, value) }

    fun translate(key: CmsKey): String = CmsManager.getText(key)

    fun translate(key: String): String = CmsManager.translate(key)
}
