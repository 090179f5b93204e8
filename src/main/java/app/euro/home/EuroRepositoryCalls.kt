package app.euro.home

import androidx.lifecycle.MutableLiveData
import app.banking2.CdnConfigViewModel
import app.banking2.EuroViewModel
import app.repository.CdnRepository
import app.repository.EuroRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.euro.banner.EuroMatchesDetails
import com.v9.app.data.services.model.response.euro.matchdetails.MatchDetailsResponse
import com.v9.app.domain.entity.FixtureEvent
import com.v9.app.domain.type.ScheduleStageTabType
import service.CdnConfigApi
import service.LiveDataApi

/**
 * The Euro use cases' calls on their repositories. The events host and the CDN answer bare JSON (no V9Response), so a
 * call's value is a success and a thrown exception a failure. The Euro repository's slots in the order it makes them:
 * banner matches, match details by match id, current stage (no public alias), fixtures by stage tab.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> EuroRepository.execute(call: suspend LiveDataApi.() -> T): ApiResult<T> =
    (this as EuroViewModel).runSafely { euroService.call() } as ApiResult<T>

@Suppress("UNCHECKED_CAST")
suspend fun <T> CdnRepository.execute(call: suspend CdnConfigApi.() -> T): ApiResult<T> =
    (this as CdnConfigViewModel).runSafely { cdnService.call() } as ApiResult<T>

@Suppress("UNCHECKED_CAST")
val EuroRepository.bannerMatches get() = (this as EuroViewModel).firstData as MutableLiveData<List<EuroMatchesDetails>>

@Suppress("UNCHECKED_CAST")
val EuroRepository.matchDetails
    get() = (this as EuroViewModel).secondData as MutableLiveData<MutableMap<Int, MatchDetailsResponse?>>

@Suppress("UNCHECKED_CAST")
val EuroRepository.currentStage get() = (this as EuroViewModel).thirdData as MutableLiveData<ScheduleStageTabType?>

@Suppress("UNCHECKED_CAST")
val EuroRepository.fixtureDetails
    get() = (this as EuroViewModel).fourthData as MutableLiveData<MutableMap<ScheduleStageTabType, List<FixtureEvent.FixtureDetail>>>

@Suppress("UNCHECKED_CAST")
val CdnRepository.cdnConfigData get() = (this as CdnConfigViewModel).cdnConfigData as MutableLiveData<Any?>
