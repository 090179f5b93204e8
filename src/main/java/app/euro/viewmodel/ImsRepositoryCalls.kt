package app.euro.viewmodel

import app.banking2.ImsViewModel
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.product.ProductEventRequest
import com.v9.app.data.services.model.request.product.SpecialLeagueListRequest
import com.v9.app.data.services.model.request.product.SpecialLeagueTabRequest
import com.v9.app.data.services.model.response.product.ProductEventResponse
import com.v9.app.data.services.model.response.product.SpecialLeagueTabResponse
import timezone.TimeZoneUtil

/*
 * The sportsbook event feed's calls as the lobby's use cases name them. ProductEventApi answers bare JSON (no
 * V9Response), so a call's value is a success and a thrown exception a failure.
 */

/** The upcoming matches of a sport (the match-card preview feed). */
@Suppress("UNCHECKED_CAST")
suspend fun ImsViewModel.getProductEvent(request: ProductEventRequest) =
    runSafely { imsService.previewMatchCardEvent(request) } as ApiResult<ProductEventResponse>

@Suppress("UNCHECKED_CAST")
suspend fun ImsViewModel.getLiveProductEvent(request: ProductEventRequest) =
    runSafely { imsService.getLiveEventsStream(request) } as ApiResult<ProductEventResponse>

@Suppress("UNCHECKED_CAST")
suspend fun ImsViewModel.getSpecialLeagueTabsList(request: SpecialLeagueListRequest) =
    runSafely { imsService.getSpecialLeagueList(request) } as ApiResult<ProductEventResponse>

/** The special-league tabs of a sport, in the detected language. */
@Suppress("UNCHECKED_CAST")
suspend fun MatchViewModel.getSpecialLeagueTabs(siteId: Int): ApiResult<SpecialLeagueTabResponse> {
    val request = SpecialLeagueTabRequest(
        SpecialLeagueTabRequest.BodyProductEvent(siteId, languageUseCase.detectLanguage().languageCode),
        TimeZoneUtil.getTimeZoneOffset()
    )
    return imsRepository.runSafely { imsRepository.imsService.getSpecialLeagueTab(request) } as ApiResult<SpecialLeagueTabResponse>
}
