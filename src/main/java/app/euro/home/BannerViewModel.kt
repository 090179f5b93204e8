/*
 * Fetches upcoming matches for a group and time window, using the device time zone offset and the
 * detected language code, and publishes them to the shared repository's bannerMatches holder. The
 * caller only learns success or failure; the matches themselves are read from the repository.
 */
package app.euro.home

import app.banking.usecase.PaymentOptionMapper
import app.language.LocaleDetector
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.response.euro.banner.EuroBannerResponse
import app.repository.EuroRepository
import timezone.TimeZoneUtil

class BannerViewModel(
    @JvmField val euroRepository: EuroRepository,
    private val getLanguageUseCase: LocaleDetector,
    private val getLocalTimeZoneUseCase: TimeZoneUtil
) : PaymentOptionMapper() {

    private lateinit var response: ApiResult<EuroBannerResponse>

    suspend fun loadBanners(groupId: Int, timeGroupId: String, skipCount: Int, takeCount: Int): ApiResult<Unit> {
        val timeZoneOffset = TimeZoneUtil.getTimeZoneOffset()
        val selectedLanguage = getLanguageUseCase.detectLanguage().languageCode
        // The result is kept in a field so the success branch below can read the typed payload
        // from it.
        response = euroRepository.execute { getUpcomingMatches(groupId, timeGroupId, timeZoneOffset, selectedLanguage, skipCount, takeCount) }

        var total: List<Any?> = ArrayList()
        response.whenSuccess {
            // Each non-null group's matches are joined into one list, so groups of 2 and 3 matches
            // give 5; a null payload gives an empty list.
            val matches = (response as ApiResult.Success).data?.data?.filterNotNull()?.flatMap { it.matches } ?: emptyList()
            total = matches
            // Replaces, not appends, the previous banner list on every successful load; a failure
            // leaves it as it was.
            euroRepository.bannerMatches.value = matches
        }
        return response.toUnitResponse()
    }
}
