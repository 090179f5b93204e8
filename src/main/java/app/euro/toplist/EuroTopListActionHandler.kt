package app.euro.toplist

import android.view.View
import androidx.lifecycle.Observer
import com.v9.app.data.services.model.base.ApiResult
import language2.LanguageType
import com.v9.app.ui.euro.toplist.EuroTopListFragment

/**
 * Handler for action events in Euro Top List.
 */
class EuroTopListActionHandler(
    private val fragment: EuroTopListFragment
) : Observer<ApiResult<*>> {

    /**
     * Triggered when the user clicks the promotion button.
     */
    fun onPromotionClick(view: View) {
        // Nothing to open until the promotion ids have been received
        if (fragment.selectedPromotion != null) {
            // Only read after the initialized check above, since reading it earlier would throw.
            val promotion = fragment.selectedPromotion
            // Get the language-specific promotion URL
            val languageCode = fragment.viewModel.language
            // The when covers every AppLanguage value, so a new language would stop this from
            // compiling until its URL is mapped.
            val promotionUrl = when (languageCode) {
                LanguageType.ENGLISH -> promotion.enPromotion
                LanguageType.VIETNAM -> promotion.vnPromotion
                LanguageType.THAILAND -> promotion.thPromotion
            }

            // Check if promotion URL exists
            if (promotionUrl != null) {
                // Mark promotion as requested
                fragment.isLoaded = true

                // The loaded promotion is delivered to the promotion observer
                fragment.viewModel.mutableSelectedCurrency.value = promotionUrl
            }
        }
    }

    /**
     * Errors are handled without a dialog here; on failure the list is cleared and the info
     * section hidden, the same as when there is no data.
     */
    override fun onChanged(result: ApiResult<*>) {
        fragment.handleApiResult(result, showError = false)
        if (result is ApiResult.Failure) {
            // Handle error - reset the list and hide info
            EuroTopListFragment.showNoData(fragment)
            fragment.setInfoVisible(false)
        }
    }
}
