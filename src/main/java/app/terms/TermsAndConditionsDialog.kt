/*
 * Shows the terms as a bottom-sheet dialog that opens fully expanded. It renders the HTML body in
 * a transparent WebView styled with the theme text colour and a bundled font. The body must be set
 * before the view is created, and title is overwritten by the split of that body. Link taps go to
 * ContactLinks, and the page's scripts can reach a JsBridge bound to this dialog.
 */
package app.terms

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.common.base.BaseDialogFragment
import app.databinding2.WebImageBinding
import app.popup.ContactLinks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvenia.v9.R
import app.terms.TermsViewModel

class TermsAndConditionsDialog : BaseDialogFragment<TermsViewModel, WebImageBinding>() {

    lateinit var title: String
    lateinit var body: String

    override fun getLayout(): Int = R.layout.dialog_tnc
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                // collapsed state.
                skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.imageView.setOnClickListener { dismiss() }
            binding.wvTermAndCond.also {
                // Without a context, the raw body is loaded unstyled and title is not updated.
                it.loadDataWithBaseURL(null, context?.let { context ->
                    val c = String.format("#%06x", (0xFFFFFF and ContextCompat.getColor(context, R.color.textColor)))
                    val (title1, body1) = ContactLinks.splitPromotionHtml(body)
                    this.title = title1
                    "<html><head><style type=\"text/css\">@font-face {font-family: SFPro;src: url(\"file:///android_asset/sf_pro_text_regular.ttf\")}body {font-family: SFPro;font-size: 13px;color: $c;}</style></head><body>$body1</body></html>"
                } ?: body, "text/html", "utf-8", null)
                it.setBackgroundColor(Color.TRANSPARENT)
                it.webViewClient = object : WebViewClient() {
                    // A tapped link opens outside the app, so no page but these terms reaches the "jsBridge" object.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        ContactLinks.openUrlInPackage(requireActivity(), url)
                        return true
                    }
                }
                it.settings.javaScriptEnabled = true
                it.addJavascriptInterface(JsBridge(this), "jsBridge")
            }
        }
    }
}
