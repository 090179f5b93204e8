/*
 * Fetches one page of sport matches for a lobby tab and caches it in the map held by
 * imsRepository.imsData, keyed by tab ID. fetchMatchList publishes the tab to selectedTabId and
 * picks a request by tab ID: PEOPLE_CHOICE, LIVE_MATCH, or a special league request for any other
 * ID. It stores the outcome in the response property. On success it turns each match into a
 * SportMatchResponse and replaces that tab's entry in the map. response is lateinit and only
 * assigned inside fetchMatchList, so reading it before the first call throws.
 */
package app.euro.viewmodel

import androidx.lifecycle.MutableLiveData

import app.banking.usecase.PaymentOptionMapper
import app.banking2.ImsViewModel
import app.language.LocaleDetector
import app.popup.DateTimeUtils
import app.sbk.util.formatDateString

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.request.product.ProductEventRequest
import com.v9.app.data.services.model.request.product.SpecialLeagueListRequest
import com.v9.app.data.services.model.response.product.ProductEventResponse
import com.v9.app.data.services.model.response.sports.SportMatchResponse
import com.v9.app.data.services.model.response.sports.StreamDetails
import com.v9.app.domain.type.SportLobbyTabType

import timezone.TimeZoneUtil

class ProductEventListViewModel(
    val imsRepository: ImsViewModel,
    private val getLanguageUseCase: LocaleDetector,
    private val getLocalTimeZoneUseCase: TimeZoneUtil,
    utils: DateTimeUtils
) : PaymentOptionMapper() {

    /**
     * Starts at -1 before any tab is chosen. postValue hands the update to the main thread, so
     * observers may see the new tab only after the request has started.
     */
    val selectedTabId = MutableLiveData(-1)

    /**
     * Holds the latest request's result; fetchMatchList reads it back after the when block to
     * decide whether to map and cache.
     */
    lateinit var response: ApiResult<*>
    suspend fun fetchMatchList(
        tabId: Int,
        siteId: Int,
        tabType: Int?,
        page: Int,
        token: Int
    ): ApiResult<Unit> {
        selectedTabId.postValue(tabId)
        // Every branch sends siteId, the detected language code, page, token and the current time
        // zone offset. Only the special league branch uses tabType, turning null into 0.
        when (tabId) {
            SportLobbyTabType.PEOPLE_CHOICE.tabTypeId -> {
                response = imsRepository.getProductEvent(
                    ProductEventRequest(
                        ProductEventRequest.BodyProductEvent(
                            siteId,
                            getLanguageUseCase.detectLanguage().languageCode,
                            page,
                            token
                        ),
                        TimeZoneUtil.getTimeZoneOffset()
                    )
                )
            }

            SportLobbyTabType.LIVE_MATCH.tabTypeId -> {
                response = imsRepository.getLiveProductEvent(
                    ProductEventRequest(
                        ProductEventRequest.BodyProductEvent(
                            siteId,
                            getLanguageUseCase.detectLanguage().languageCode,
                            page,
                            token
                        ),
                        TimeZoneUtil.getTimeZoneOffset()
                    )
                )
            }

            else -> {
                response = imsRepository.getSpecialLeagueTabsList(
                    SpecialLeagueListRequest(
                        SpecialLeagueListRequest.BodyProductEvent(
                            siteId,
                            tabType ?: 0,
                            getLanguageUseCase.detectLanguage().languageCode,
                            page,
                            token
                        ),
                        TimeZoneUtil.getTimeZoneOffset()
                    )
                )
            }
        }

        // A null payload or null matchList yields an empty list, so the tab is still cached, as
        // empty, rather than skipped.
        fun mapApiResultToMatchProductEvent(apiResult: ApiResult.Success<*>): List<SportMatchResponse> {
            val matchList = (apiResult.data as ProductEventResponse?)?.matchList ?: emptyList()
            // Each side's handicap and over/under flag is true only when its pc value is strictly
            // greater than the other side's. For example, h_hd_pc 0.6 against a_hd_pc 0.4 marks
            // home true and away false; equal values leave both false.
            return matchList.map { match ->
                SportMatchResponse(
                    match.exMatchId,
                    match.leagueName,
                    when (match.rBTime.isNullOrEmpty()) {
                        // With no rBTime, the start time is formatted with time and time zone and
                        // rBTimeStatus passes through unchanged. With an rBTime, that text is
                        // shown as is and the status is set to 1.
                        true -> {
                            match.matchStartTime.formatDateString(
                                withTime = true,
                                showTimeZone = true
                            )
                        }

                        false -> match.rBTime
                    },
                    when (match.rBTime.isNullOrEmpty()) {
                        true -> {
                            match.rBTimeStatus
                        }

                        false -> {
                            1
                        }
                    },
                    match.deeplinkUrlMobile,
                    match.deeplinkUrlDesktop,
                    match.deeplinkUrlAPP,
                    match.exSportId,
                    match.hIconUrl,
                    match.teamH,
                    match.teamHScore,
                    match.h_hd,
                    match.h_hd_o,
                    match.h_hd_pc > match.a_hd_pc,
                    match.h_hd_pc,
                    match.h_ou,
                    match.h_ou_o,
                    match.h_ou_pc > match.a_ou_pc,
                    match.h_ou_pc,
                    match.teamHred,
                    match.teamHyellow,
                    match.teamHCorner,
                    match.aIconUrl,
                    match.teamA,
                    match.teamAScore,
                    match.a_hd,
                    match.a_hd_o,
                    match.a_hd_pc > match.h_hd_pc,
                    match.a_hd_pc,
                    match.a_ou,
                    match.a_ou_o,
                    match.a_ou_pc > match.h_ou_pc,
                    match.a_ou_pc,
                    match.teamAred,
                    match.teamAyellow,
                    match.teamACorner,
                    // Stream links are only kept for tab 2
                    match.streamUrlList?.takeIf { tabId == 2 }?.map { streamDetails ->
                        StreamDetails(
                            streamDetails.line,
                            streamDetails.sequence,
                            streamDetails.sourceId,
                            streamDetails.streamUrl
                        )
                    }?.toList()
                )
            }
        }

        // Copies the current map, or starts an empty LinkedHashMap when none is set, then puts
        // this tab's list, replacing any earlier entry for the same tab. Setting the copy back
        // hands observers a new map instance, while other tabs' lists are kept.
        fun setMapMatchListWithTabId(
            tabId: Int, matchList: List<SportMatchResponse>
        ) {
            // The stored value is cast unchecked, and insertion order keeps tabs in the order they
            // were first cached.
            @Suppress("UNCHECKED_CAST")
            imsRepository.imsData
                .setValue(
                    ((imsRepository.imsData.value as Map<Int, List<SportMatchResponse>>?)?.toMutableMap() ?: LinkedHashMap()).apply {
                        put(
                            key = tabId,
                            value = matchList
                        )
                    }
                )
        }
        // Only a success is mapped and cached. A failure leaves any earlier cached list for this
        // tab in place and is just converted to ApiResult<Unit>.
        return when (response is ApiResult.Success) {
            true -> {
                (response as ApiResult.Success<*>).let {
                    mapApiResultToMatchProductEvent(it)
                }.let {
                    setMapMatchListWithTabId(tabId, it)
                }
                // The original result is converted and returned; the mapped list reaches callers
                // only through imsData.
                response.toUnitResponse()

            }

            false -> {
                response.toUnitResponse()
            }
        }
    }
}
