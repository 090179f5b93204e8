/*
 * Loads the jackpot banner, waits 10 seconds, and repeats while the last successful result was
 * true. A false result, or a failed first load, ends the loop, and a later failure keeps the
 * previous value.
 */
package app.lobby2

import com.v9.app.data.services.model.base.whenSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class StatusPollingCoroutine(
    val viewModel: LobbyViewModel
) {
    suspend fun run() {
        val collector = Ref.BooleanRef()
        while (true) {
            val poolings = viewModel

            val banner = poolings.getJackpotBannerUseCase.loadBanner()
            banner.whenSuccess {
                // A shown banner keeps the polling going; no jackpot (false) ends it.
                collector.element = it == true
            }

            delay(10000L)
            if (!collector.element) {
                break
            }
        }

    }
}
