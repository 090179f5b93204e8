package vip

import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.domain.entity.VipBonusType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The VIP screen's load: the member's VIP profile (their level and the level list) goes to plans,
 * the bonus kinds with their values to benefits. The profile fetch gives no error detail, so a
 * failed fetch posts a general error. [completion] is the decompiled lambda's continuation slot
 * (callers pass null; launch runs it with its own).
 */
class LoadVipAction(
    private val viewModel: VipViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        val profile = viewModel.vipProfileFetcher.fetchVipProfile()
        viewModel.loading.value = false
        if (profile == null) {
            viewModel.error.value = ResponseError.GeneralError()
            return
        }
        viewModel.plans.value = profile
        // The bonus values are the ones VipBonusType holds (the tree shows no per-level table).
        viewModel.benefits.value = listOf(
            VipBonusType.FirstTimeDeposit(),
            VipBonusType.WeeklyReDeposit(),
            VipBonusType.WeeklyStakePointCashBack(),
            VipBonusType.DailyStakeRebate(),
        )
    }
}
