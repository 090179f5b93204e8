/*
 * Builds the sport lobby tab list and publishes it through imsRepository.imsEventData.
 * loadSpecialLeagueTabs fetches the special league tabs for a site and maps each one to a
 * SportLobbyTab with the special event icon and a localized banner. It then appends the fixed
 * PEOPLE_CHOICE and LIVE_MATCH tabs. A failed or empty fetch still publishes a list holding just
 * those two tabs, and the method returns success either way.
 */
package app.euro.viewmodel

import app.banking.usecase.PaymentOptionMapper
import app.banking2.ImsViewModel
import app.language.LocaleDetector

import app.repository.CdnRepository

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.product.SpecialLeagueTabResponse
import com.v9.app.domain.entity.SportLobbyTab
import com.v9.app.domain.type.SportLobbyTabType
import com.selvenia.v9.R

class SpecialLeagueTabViewModel(
    val imsRepository: ImsViewModel,
    private val getSpecialLeagueTabUseCase: MatchViewModel,
    private val cdnRepository: CdnRepository,
    private val getLanguageUseCase: LocaleDetector
) : PaymentOptionMapper() {
    suspend fun loadSpecialLeagueTabs(siteId: Int): ApiResult<Unit> {

        var result: List<SportLobbyTab> = emptyList()

        suspend fun getSpecialLeagueTabs() =
            getSpecialLeagueTabUseCase.getSpecialLeagueTabs(siteId)

        suspend fun mapSpecialLeagueTabsResponseToList(result: ApiResult<SpecialLeagueTabResponse>): List<SportLobbyTab> {
            return when (result) {
                is ApiResult.Success -> {
                    val response = result.data
                    response?.specialLeagueTabs?.map {
                        // Every tab gets the same banner: the first specialLeagueBanner entry from
                        // the CDN config, looked up by the current language code. A missing
                        // config, banner or language key gives a null URL.
                        SportLobbyTab(
                            it.seqNo,
                            it.tabId,
                            specialLeagueTabName = it.tabName,
                            tabIcon = R.drawable.ic_special_event,
                            tabBannerUrl = cdnRepository.getCdnConfig()?.specialLeagueBanner?.firstOrNull()?.bannerUrl?.get(
                                getLanguageUseCase.detectLanguage().languageCode
                            )
                        )
                    }?.toList() ?: emptyList()

                }

                else -> {
                    // A failed fetch maps to no special tabs instead of surfacing the error.
                    emptyList()
                }
            }
        }

        return getSpecialLeagueTabs().let {
            result = mapSpecialLeagueTabsResponseToList(it)
            result

        }.let {
            // Each fixed tab uses its tab type ID as both sequence number and tab ID. They are
            // appended after the special league tabs, so the list ends with PEOPLE_CHOICE then
            // LIVE_MATCH.
            val sportLobbyTabs = listOf<SportLobbyTab>(
                SportLobbyTab(
                    sequenceNo = SportLobbyTabType.PEOPLE_CHOICE.tabTypeId,
                    tabId = SportLobbyTabType.PEOPLE_CHOICE.tabTypeId,
                    tabName = SportLobbyTabType.PEOPLE_CHOICE.tabTypeTitle,
                    tabIcon = SportLobbyTabType.PEOPLE_CHOICE.tabTypeIcon
                ),
                SportLobbyTab(
                    sequenceNo = SportLobbyTabType.LIVE_MATCH.tabTypeId,
                    tabId = SportLobbyTabType.LIVE_MATCH.tabTypeId,
                    tabName = SportLobbyTabType.LIVE_MATCH.tabTypeTitle,
                    tabIcon = SportLobbyTabType.LIVE_MATCH.tabTypeIcon
                ),
            )
            it.toMutableList().apply { addAll(sportLobbyTabs) }
        }.let { resultList ->
            imsRepository.imsEventData.setValue(resultList)
            // Returning from inside the last let makes this the method's only result, reached
            // after the list is published.
            return ApiResult.Success()
        }
    }
}
