/*
 * Decides whether the jackpot banner is shown, fetches the jackpot amounts and publishes a
 * JackpotBanner into the jackpotData holder of the injected JackpotViewModel. The CDN config
 * controls the whole path: if its jackpot section is missing or disabled, the call ends before any
 * jackpot request is made.
 */
package app.jackpot

import app.banking.usecase.PaymentOptionMapper
import app.banking2.CdnConfigViewModel
import app.banking2.JackpotViewModel
import app.banking2.loadJackpot
import app.language.LocaleDetector
import app.repository.CdnRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toNewResponse
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.domain.entity.JackpotBanner

class JackpotBannerUseCase(
    val jackpotRepository: JackpotViewModel,
    private val cdnRepository: CdnRepository,
    private val getLanguageUseCase: LocaleDetector,
) : PaymentOptionMapper() {
    suspend fun loadBanner(): ApiResult<Boolean> {
        // The injected CdnRepository must be a CdnConfigViewModel for this cast to work; a null
        // config or an absent showJackpot section returns Success(false) without requesting any
        // jackpot data.
        val jackpot = (cdnRepository as CdnConfigViewModel).getCdnConfig()?.showJackpot
            ?: return ApiResult.Success(false)

        if (!jackpot.jackpotEnabled) {
            return ApiResult.Success(false)
        }

        // Ordinals 1 and 2 pick the Vietnamese and Thai backgrounds, every other language the English one
        val currentLanguage = when (getLanguageUseCase.detectLanguage().ordinal) {
            1 -> jackpot.viBgUrl
            2 -> jackpot.thBgUrl
            else -> jackpot.enBgUrl
        }

        // Observers get the banner only through jackpotData.value, which is set inside
        // whenSuccess, and a null jackpotDto stores null. The minor and mini amounts are looked up
        // by the IDs in the CDN config, and the caller gets the result of toNewResponse(true)
        // instead of the jackpot data.
        return jackpotRepository.loadJackpot().whenSuccess { jackpotDto ->
            jackpotRepository.jackpotData.value = jackpotDto?.let {
                JackpotBanner(
                    jackpotBannerUrl = currentLanguage,
                    minorJackpotAmount = it.getJackpot(jackpot.minorId),
                    miniJackpotAmount = it.getJackpot(jackpot.miniId)
                )
            }
        }.toNewResponse(true)
    }
}
