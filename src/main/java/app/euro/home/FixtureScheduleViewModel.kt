/*
 * Loads the fixture list for a fixed set of stages, then groups the fixtures by stage tab in the
 * repository's fixtureDetails map and records the current stage. Observers read both from the
 * repository, and the caller gets only a Unit result.
 */
package app.euro.home

import app.language.LocaleDetector
import app.popup.PreferencesStore
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.domain.type.ScheduleStageTabType
import app.repository.EuroRepository
import timezone.TimeZoneUtil

class FixtureScheduleViewModel(
    @JvmField val euroRepository: EuroRepository,
    private val getLocalTimeZoneUseCase: TimeZoneUtil,
    private val getLanguageUseCase: LocaleDetector,
    sessionUtils: PreferencesStore
) : UseCase() {

    suspend fun loadFixtureSchedule(): ApiResult<Unit> {
        val timeZoneOffset = TimeZoneUtil.getTimeZoneOffset()
        val selectedLanguage = getLanguageUseCase.detectLanguage().languageCode
        // The stage codes are sent as one comma-separated string; the time zone and language
        // follow the same order as the other loaders.
        val response = euroRepository.execute { getFixtures("GS,R16,QF,SF,F", timeZoneOffset, selectedLanguage) }
        // A null payload returns early, so the repository stays unchanged while the call still
        // reports success; mapSuccess then drops the payload to Unit.
        return response.whenSuccess { data ->
            if (data == null) return@whenSuccess
            // If no tab type matches currentStage, stage is null and currentStage is cleared
            // below.
            val stage = ScheduleStageTabType.values().firstOrNull { it.type == data.currentStage }
            val mappedData = data.data
            val currentData = euroRepository.fixtureDetails.value ?: mutableMapOf()
            // Every tab gets an entry: the first event whose fType maps to that tab supplies its
            // fixtures, and tabs without one get an empty list, replacing any list from an earlier
            // load.
            ScheduleStageTabType.values().forEach { tabType ->
                currentData[tabType] = mappedData?.find { event -> ScheduleStageTabType.values().firstOrNull { it.type == event.fType } == tabType }?.fixtureDetails ?: emptyList()
            }
            // The existing map is changed in place, then assigned back to publish it.
            euroRepository.fixtureDetails.value = currentData
            euroRepository.currentStage.value = stage
        }.mapSuccess { }
    }
}
