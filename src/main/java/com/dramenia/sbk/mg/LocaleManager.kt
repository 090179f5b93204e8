/*
 * Switches the app to a language and country by setting the JVM default locale and returning a
 * context set up for that locale.
 */
package com.dramenia.sbk.mg

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {
    @JvmStatic
    fun updateLocale(context: Context, lang: String?,country:String?): Context {
        val locale = Locale(lang, country)
        Locale.setDefault(locale)
        val resources = context.resources
        // Copies the current configuration so the passed context's resources keep their old
        // locale.
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
