package app.banking

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModel
import app.common.base.BaseFragment
import app.databinding2.ViewBindingBase
import app.passcode.FragmentAction
import com.selvenia.v9.R
import com.v9.app.domain.entity.BankingWebValue

/**
 * Base of the deposit and withdrawal web pages: loads [pageUrl] in the page's WebView, shows the
 * error panel (with its try-again button) when the page fails or asks for a resubmit, and sends
 * the right app-bar button to the subclass.
 */
abstract class BankingWebFragment<VM : ViewModel> : BaseFragment<VM, ViewBindingBase>() {
    abstract val pageUrl: String
    abstract val webValue: BankingWebValue?

    /** Whether the error panel is to be shown; applied on the UI thread by [showErrorOrRetry]. */
    @Volatile
    var isErrorShown = false

    override fun getLayout(): Int = R.layout.fragment_banking_web

    override fun isShowRightButton(): Boolean = true

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        val binding = binding ?: return
        // the right button leads to the order screen, whose own right button reads the same (BankingOrderFragment)
        setRightButtonText(getString(R.string.done))
        binding.wvBanking.settings.javaScriptEnabled = true
        binding.wvBanking.settings.domStorageEnabled = true
        binding.wvBanking.webViewClient = DepositWebViewClient(this)
        binding.wvBanking.addJavascriptInterface(DepositJsBridge(this), "Android")
        binding.btnTryAgain.setOnClickListener {
            postViewVisibility(this, false)
            loadPage()
        }
        loadPage()
    }

    override fun setupObservers() {}

    private fun loadPage() {
        if (pageUrl.isNotEmpty()) {
            binding?.bankingLayout?.visibility = View.VISIBLE
            binding?.wvBanking?.loadUrl(pageUrl)
        }
    }

    fun showErrorOrRetry() {
        val binding = binding ?: return
        binding.clBankingError.visibility = if (isErrorShown) View.VISIBLE else View.GONE
        binding.wvBanking.visibility = if (isErrorShown) View.GONE else View.VISIBLE
    }

    companion object {
        /** Shows ([show] true) or hides the error panel from any thread (the page's JavaScript calls come off the UI thread). */
        @JvmStatic
        fun postViewVisibility(fragment: BankingWebFragment<*>, show: Boolean) {
            fragment.isErrorShown = show
            fragment.activity?.runOnUiThread(FragmentAction(fragment, 1))
        }
    }
}
