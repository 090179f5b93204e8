package app.banking2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Jackpot

/**
 * The jackpot host's list (it answers a bare JSON list, not a V9Response), as an ApiResult: a thrown
 * exception becomes a failure.
 */
@Suppress("UNCHECKED_CAST")
suspend fun JackpotViewModel.loadJackpot(): ApiResult<List<Jackpot>> =
    runSafely { jackpotService.getJackpots() } as ApiResult<List<Jackpot>>
