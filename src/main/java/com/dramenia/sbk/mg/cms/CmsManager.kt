/*
 * Keeps one process-wide table of localized strings and answers key lookups from it. loadLanguage
 * parses a raw resource chosen by language code with Gson, while loadFromCms takes an already
 * parsed Cms; both replace the map, language and version together.
 */
package com.dramenia.sbk.mg.cms

import android.content.Context
import com.dramenia.sbk.mg.model.gson.Cms
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader

object CmsManager {

    enum class SOURCE {
        RAW,
        DB;
    }

    private var localeStrings: Map<String, String>? = null

    private var language: String? = null

    private var version: Long? = null

    private var source: SOURCE? = null

    fun getVersion(): Long = version ?: 0


    private fun getBaseName(name: String): String {
        // Only the text before the first hyphen names the resource, so "en-US" loads the raw
        // resource "en".
        return name.split("-")[0]
    }

    fun getText(key: CmsKey): String {
        // The lookup uses the key's toString(), but a missing entry falls back to the constant's
        // name.
        return localeStrings?.get(key.toString()) ?: key.name
    }

    fun translate(key: String): String {
        return localeStrings?.get(key) ?: key
    }

    fun isLoaded(): Boolean {
        // An empty loaded table counts as not loaded, the same as no table at all.
        localeStrings?.let {
            return it.isNotEmpty()
        }
        return false
    }


    private fun loadRawResource(context: Context, language: String) {

        val rawId = context.resources.getIdentifier(getBaseName(language), "raw", context.packageName)
        val rawResource = context.resources.openRawResource(rawId)
        val reader = BufferedReader(InputStreamReader(rawResource, "UTF8"))
        var cms = reader.use { Gson().fromJson(it, Cms::class.java) }
        localeStrings = cms.localeStringMap
        this.language = language
        this.version = cms.version
        source = SOURCE.RAW
    }


    fun loadLanguage(context: Context, language: String) {
        loadRawResource(context, language)
    }

    fun loadFromCms(cms: Cms) {
        source = SOURCE.DB
        localeStrings = cms.localeStringMap
        language = cms.language
        version = cms.version
    }

}
