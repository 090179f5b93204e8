/*
 * Holds stateless popup helpers: moving a promotion block out of HTML, converting odds to the
 * current display format, fetching a promotion image as Base64, and opening Facebook, email, a
 * blog or a URL through Android intents. The intent helpers start one intent and, if that throws,
 * start a plainer fallback. Koin lookups go through the default global context.
 */
package app.popup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import java.io.IOException
import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import language2.LanguageType

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import org.koin.mp.KoinPlatformTools
import app.sbk.util2.OddsFormatter

object ContactLinks : KoinComponent {

    /**
     * Returns the promotion div first and the remaining HTML second, with the collapsible checkbox
     * removed and the label made to call jsBridge.openTnc(); if the div spans 10 to 40, the
     * remainder is html[0,10) plus html[40,end).
     */
    @JvmStatic fun splitPromotionHtml(html: String): Pair<String, String> {
        var start = html.indexOf("""<div id="promotion">""", 0, false)
        val end = html.indexOf("</div>", start, false) + 6
        // start <= 0 rejects a missing div (-1) and one at index 0, and end < 6 means no closing
        // tag (-1 + 6 = 5); then the HTML comes back unchanged with an empty first part.
        if (start <= 0 || end < 6 || end > html.length) return Pair("", html)
        var cleaned = html.substring(0, start) + html.substring(end, html.length)
        val imgHtml = html.substring(start, end)
        cleaned = cleaned.replace("""<input id="collapsible" class="toggle" type="checkbox" />""", "")
            .replace("""<label class="lbl-toggle" for="collapsible">""", """<label class="lbl-toggle" for="collapsible" onClick="jsBridge.openTnc()">""")

        // 29 is the length of the onClick marker, so a result below 29 means it was not found (-1
        // + 29 = 28).
        val tipStart = cleaned.indexOf("""onClick="jsBridge.openTnc()">""", 0, false) + 29
        val tipEnd   = cleaned.indexOf("</label>", tipStart, false)
        // The label text is wrapped only if it is non-empty and a closing </label> follows it.
        if (!(tipStart < 29 || tipStart >= tipEnd) && tipEnd < cleaned.length) {
            val tip = cleaned.substring(tipStart, tipEnd)
            cleaned = cleaned.replaceRange(tipStart, tipEnd,
                """<u style="color:#00DA87;"> $tip</u>""").toString()
        }
        return Pair(imgHtml, cleaned)
    }

    /**
     * Adds 1 to raw, then keeps that for ordinal 0, or removes the 1 again for ordinal 1 and for
     * ordinal 2 up to 2.0.
     */
    @JvmStatic fun convertOdds(raw: Double): Double {
        var odds = raw + 1
        // Odds format by ordinal; format 2 turns odds above 2.0 into a negative reciprocal
        when (OddsFormatter.getCurrentOddsFormat().ordinal) {
            0 -> {}
            1 -> odds -= 1
            2 -> {
                if (odds > 2.0) {
                    // For raw 1.5, odds is 2.5, 1/1.5*100 truncates to 66, so the result is -0.66.
                    return (1 / (odds - 1) * 100).toInt() / 100.0 * -1
                }
                odds -= 1
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return odds
    }

    @JvmStatic fun openFacebook(activity: FragmentActivity, mLanguage: LanguageType) {
        val webUrl = activity.resources.getString(mLanguage.facebookPageRes)
        val pageId = webUrl.split("/").last()
        val newIntent = Intent(Intent.ACTION_VIEW)
        val packageManager = activity.packageManager
        val appUrl = try {
            val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
            when {
                versionCode >= 3002850 -> "fb://facewebmodal/f?href=$webUrl"
                else -> "fb://page/$pageId"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            webUrl
        }
        newIntent.data = Uri.parse(appUrl)
        try {
            activity.startActivity(newIntent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
        }
    }

    /**
     * Returns a Pair of the IO-dispatched fetch result and the parsed URL, or an empty string and
     * Uri.EMPTY on IOException; callers must cast the Serializable back.
     */
    suspend fun fetchPromotion(promotionUrl: String): Serializable {
        return try {
            val b64 = withContext(Dispatchers.IO, ImageBase64Fetcher(promotionUrl, null) as suspend CoroutineScope.() -> String)
            Pair(b64, Uri.parse(promotionUrl) ?: Uri.EMPTY)
        } catch (e: IOException) {
            e.printStackTrace()
            Pair("", Uri.EMPTY)
        }
    }

    /**
     * The selector limits handlers to mailto: apps; if the email intent fails, a chooser for it is
     * tried, and a second failure is only printed.
     */
    @JvmStatic fun sendEmail(activity: FragmentActivity, address: String) {
        val selectorIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:") }
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_SUBJECT, "Enquiries")
            putExtra(Intent.EXTRA_TEXT, "")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            selector = selectorIntent
        }
        val chooser: Intent = Intent.createChooser(emailIntent, "Send Email")
        try {
            activity.startActivity(emailIntent)
        } catch (e: Exception) {
            println("exception: $e")
            try {
                activity.startActivity(chooser)
            } catch (e: Exception) {
                println("exceptionChooser: $e")
            }
        }
    }

    @JvmStatic fun openBlog(activity: FragmentActivity, mLanguage: LanguageType) {
        openUrlInPackage(activity,"https://www.company.example/${mLanguage.localeTag}/blog")
    }

    /**
     * A non-null pkg limits the intent to that package, falling back to any handler; a failing
     * fallback propagates.
     */
    fun openUrlInPackage(activity: FragmentActivity, url: String, pkg: String? = null) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { setPackage(pkg) }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()
}
