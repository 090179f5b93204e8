/*
 * Reloads one league's events every ten seconds while the calling coroutine is active, and picks
 * the request by the dialog's provider. Each pass shows the progress bar and stops the activity
 * window from taking touches. It then asks either the BB presenter or the IM view model to load.
 * Results come back through the observers the dialog registers, and the dialog's onDestroy clears
 * the touch flag. A provider other than BB or IM still shows the bar and blocks touches, but loads
 * nothing.
 */
package app.lobby.events

import android.view.WindowManager
import app.util.SharedUtils
import androidx.lifecycle.viewModelScope
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetEventInfoByPageModel
import app.util.show
import app.dialog.EnumHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.sbk.util.SbkUtils
import app.util.AppConfig
import app.util.ProductCategory

internal suspend fun CoroutineScope.pollEvents(dialog: EventsByLeagueDialog) {
    while (isActive) {
        dialog.binding.progressBar.show()
        // Block touches while the events reload
        dialog.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        when (dialog.provider) {
            ProductCategory.BB -> {
                val presenter = dialog.sportsPresenter
                presenter?.loadEvents(
                    dialog.sportId,
                    if (dialog.eventFilter.tabIndex != 0) EnumHelper.getFlagCode(dialog.eventFilter.tabIndex) else EventsByLeagueDialog.defaultIndex,
                    false,
                    leagueConfigIds = listOf(dialog.leagueId)
                )
            }
            ProductCategory.IM -> {
                // The market is 1 when displayOrder is 0 and otherwise comes from
                // SharedUtils.toStepCount. The request asks for page 1, with at most 30 records,
                // of this single league.
                val request = RequestGetEventInfoByPageModel(
                    competitionIds = listOf(dialog.leagueId),
                    isCombo = "false",
                    market = if (dialog.eventFilter.displayOrder != 0) SharedUtils.toStepCount(dialog.eventFilter.displayOrder) else 1,
                    memberCode = "",
                    oddsType = dialog.settingsProvider.getOddsValue(ProductCategory.IM),
                    orderBy = 1,
                    page = 1,
                    pageRecords = 30,
                    sportId = dialog.sportId,
                    timeStamp = SbkUtils.buildEncryptedToken(),
                    token = "",
                    eventDate = "",
                    languageCode = AppConfig.langCode
                )
                val imViewModel = dialog.viewModel
                imViewModel.fetchEventInfo(request)
            }
            else -> {}
        }
        // The wait follows the request, so the first load happens at once and each later one
        // starts ten seconds after the previous pass. Cancelling during the delay ends the loop.
        delay(10_000)
    }
}
