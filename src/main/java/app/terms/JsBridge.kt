package app.terms

import android.webkit.JavascriptInterface

/**
 * The object the terms page's JavaScript reaches as "jsBridge": its terms link opens the terms part of the page
 * (the title split off the body) in a sheet of its own, as the promotion page's bridge does.
 */
class JsBridge(private val dialog: TermsAndConditionsDialog) {

    @JavascriptInterface
    fun openTnc() {
        val terms = TermsAndConditionsDialog()
        terms.body = dialog.title
        terms.show(dialog.childFragmentManager, null)
    }
}
