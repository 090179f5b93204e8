/*
 * Loads the details of one match and one tab, localised to the device time zone and language, and
 * caches the payload in the repository's matchDetails map keyed by match id.
 */
package app.euro.home

import app.language.LocaleDetector
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.response.euro.matchdetails.MatchDetailsResponse
import app.repository.EuroRepository
import timezone.TimeZoneUtil

class MatchDetailsViewModel(
    @JvmField val euroRepository: EuroRepository,
    private val getLanguageUseCase: LocaleDetector,
    private val getLocalTimeZoneUseCase: TimeZoneUtil
) : UseCase() {

    private lateinit var response: ApiResult<MatchDetailsResponse>

    suspend fun loadMatchDetails(matchId: Int, tabId: String): ApiResult<Unit> {
        val timeZoneOffset = TimeZoneUtil.getTimeZoneOffset()
        val selectedLanguage = getLanguageUseCase.detectLanguage().languageCode
        response = euroRepository.execute { getMatchDetails(matchId, tabId, timeZoneOffset, selectedLanguage) }
        val result = response
        if (result is ApiResult.Success) {
            val data = result.data
            // Entries are keyed only by matchId, so loading tab A then tab B for match 7 leaves
            // map[7] holding tab B's data.
            val current = euroRepository.matchDetails.value ?: mutableMapOf()
            current[matchId] = data
            // A failed call skips this block and keeps any earlier cached entry.
            euroRepository.matchDetails.value = current
        }
        return response.toUnitResponse()
    }
}
