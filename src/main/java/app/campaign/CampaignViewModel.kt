/*
 * Runs a self-repeating campaign refresh loop and publishes each result through campaignLiveData.
 * runCampaignFlow loads the config while it is still missing, fetches the campaign, then uses the
 * mapped campaign stage to pick a wait and calls delayThenRefresh, which sleeps and re-enters
 * runCampaignFlow, so the loop lives inside the caller's coroutine. For one stage, a per-second
 * ticker job counts startTimeRemaining down instead and re-enters the flow every minute. The
 * rewards count kept in summaryCountRemainingFallback is copied into later campaign responses so
 * it survives refreshes.
 */
package app.campaign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.splash.SplashRepositoryViewModel
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.campaign.CampaignConfigJsonResponse
import com.v9.app.data.services.model.response.campaign.GetCampaignResponse
import com.v9.app.data.services.model.response.campaign.GetCampaignRewardsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class CampaignViewModel(
    private val getCampaignRewardsUseCase: GetCampaignRewardsUseCase,
    private val getCampaignUseCase: GetCampaignUseCase,
    private val getCampaignConfigUseCase: CampaignViewModel2,
    private val isAppMaintenanceUseCase: SplashRepositoryViewModel
) : ViewModel() {

    val campaignLiveData: MutableLiveData<ApiResult<*>> = MutableLiveData()
    @JvmField var campaignConfig: CampaignConfigJsonResponse? = null
    private var summaryCountRemainingFallback: Int? = null

    private var countdownJob: Job? = null

    suspend fun runCampaignFlow() {
        // The config is fetched only while it is null; a failed or empty result leaves it null, so
        // each later cycle tries again.
        if (campaignConfig == null) {
            when (val it =
                getCampaignConfigUseCase.campaignRepository.let { repo -> repo.runSafely { repo.campaignService.getCampaignConfig(System.currentTimeMillis().toString()) } }) {
                is ApiResult.Success<*> -> {
                    (it.data as CampaignConfigJsonResponse?)?.let { d ->
                        campaignConfig = d
                    }
                }

                else -> {}
            }
        }

        // While this repository flag is set, no campaign is fetched and the flow retries every 10
        // s.
        if (isAppMaintenanceUseCase.repository.ready) {
            delayThenRefresh(10_000L)
            return
        }

        val campaignResponse = getCampaignUseCase.fetchCampaign()
        val isSuccess = campaignResponse is ApiResult.Success<*>
        if (isSuccess) {
            // Carries the count over from the currently published success so a fresh response
            // keeps it: if the published value is 5, the new response gets 5; with nothing
            // published, it gets the fallback.
            val currentSummary = ((campaignLiveData.value as? ApiResult.Success<*>)?.data as GetCampaignResponse?)?.drawDetail?.summaryCountRemaining
            ((campaignResponse as ApiResult.Success<*>).data as GetCampaignResponse?)?.let { d ->
                d.drawDetail!!.summaryCountRemaining = currentSummary ?: summaryCountRemainingFallback
            }
        }
        // Failures are published too, and before the config check, so observers see every fetch
        // result.
        campaignLiveData.value = campaignResponse
        // Without a config there are no timer values, so the flow refreshes after 10 s, when the
        // config is fetched again.
        val config = campaignConfig ?: return delayThenRefresh(10_000L)

        if (!isSuccess) {
            delayThenRefresh(10_000L)
            return
        }

        val success = campaignResponse as ApiResult.Success<*>
        val data = success.data as GetCampaignResponse?
        when (data?.campaignStage?.let { CampaignStageMapping.`$SwitchMap$com$v9$app$domain$type$CampaignStageType`[it.ordinal] } ?: -1) {

            -1 -> {
                // Reached when the data or its stage is null; any running ticker is stopped before
                // waiting timer3.
                countdownJob?.cancel()
                delayThenRefresh(config.timer3)
                return
            }

            1 -> {
                val data = success.data as GetCampaignResponse
                if (data.drawDetail!!.summaryCountRemaining != null) {
                    data.drawDetail!!.summaryCountRemaining = null
                    summaryCountRemainingFallback = null
                    campaignLiveData.value = campaignResponse
                }

                // With timer2 = 10_000 the threshold is 10_000 * 0.002 = 20, so a
                // prestartTimeRemaining of 30 waits timer2 and one of 15 waits timer3.
                if(data.prestartTimeRemaining > config.timer2 * TIMER2_THRESHOLD_MULTIPLIER) delayThenRefresh(
                    config.timer2
                ) else delayThenRefresh(config.timer3)
                return
            }

            2 -> {
                // The ticker runs under the coroutine that called the flow, so it stops with it; a
                // refresh from inside the ticker puts its replacement under that same caller.
                val caller = currentCoroutineContext().job.let { if (it === countdownJob) it.parent ?: it else it }
                countdownJob?.cancel()
                // Uses the Main dispatcher because the LiveData value setter must run on the main
                // thread.
                countdownJob = CoroutineScope(caller + Dispatchers.Main).launch {
                    val data = success.data as GetCampaignResponse? ?: return@launch
                    var remaining = data.startTimeRemaining
                    if (remaining > 0) {

                        delay(1000)

                        // Tick once per second, refreshing the campaign every full minute
                        while (true) {
                            remaining--
                            data.startTimeRemaining = remaining
                            campaignLiveData.value = campaignResponse
                            // At every full minute, for example at 120, 60 and 0, the flow is
                            // re-entered from inside the ticker; if that refresh reaches this
                            // branch again, it cancels this ticker and starts another.
                            if (remaining % 60 == 0) {
                                runCampaignFlow()
                            }
                            if (remaining <= 0) break
                            delay(1000)
                        }
                    } else if (remaining == 0) {
                        countdownJob?.cancel()
                        runCampaignFlow()
                    }
                }
                return
            }

            3, 4 -> {
                // The rewards count is written into the current response, republished and kept as
                // the fallback for later refreshes; a failed rewards call only skips this step.
                val campaignRewardResponse = getCampaignRewardsUseCase.fetchCampaignRewards()
                if (campaignRewardResponse is ApiResult.Success<*>) {
                    (campaignRewardResponse.data as GetCampaignRewardsResponse?)?.let { r ->
                        (success.data as GetCampaignResponse).drawDetail!!.summaryCountRemaining = r.countRemaining.toInt()
                        campaignLiveData.value = campaignResponse
                        summaryCountRemainingFallback = r.countRemaining.toInt()
                    }
                }
                delayThenRefresh(config.timer3)
                return
            }

            5, 6 -> {
                delayThenRefresh(config.timer3)
            }

            else -> return
        }
        // Reached only from the 5/6 branch once its nested refresh returns; it drops the fallback
        // so later responses are not given an old count.
        summaryCountRemainingFallback = null
    }

    /**
     * Each call nests inside the previous one, so the loop ends only when the coroutine is
     * cancelled or a nested flow returns.
     */
    suspend fun delayThenRefresh(time: Long) {
        delay(time)
        runCampaignFlow()
    }

    companion object {
        private const val TIMER2_THRESHOLD_MULTIPLIER = 0.002
    }
}
