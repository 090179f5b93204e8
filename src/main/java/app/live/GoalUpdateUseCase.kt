/*
 * Polls goal updates and compares each event's scores with the previous fetch, matching events by
 * eventId. Events whose scores changed are posted to the changes LiveData. The stored list is
 * replaced after each successful fetch.
 */
package app.live

import androidx.lifecycle.MutableLiveData
import app.api.holder.ApiHelperRef
import app.util.AppConfig
import com.n8.sbk.model.sbkmodel.GoalUpdate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

class GoalUpdateUseCase(private val sbkIMRepository: ApiHelperRef) {

    val timeoutMillis = 10_000L

    var goalUpdates: List<GoalUpdate> = ArrayList()
    val changes = MutableLiveData<List<GoalUpdate>>()

    var job: Job? = null

    suspend fun fetchGoalUpdates() {
        try {
            log("Fetch")
            val data = sbkIMRepository.apiHelper.api.getGoalUpdate(AppConfig.getLangCode()).data
            log("data-$data")
            // The first fetch, or any fetch after an empty result, only records a baseline and
            // posts nothing.
            if (goalUpdates.isEmpty()) {
                goalUpdates = data
                return
            }
            // Events missing from the previous list are skipped. Each matched event gets its
            // per-side diff flags, and only events with a changed score are kept.
            val changes = data.mapNotNull { current ->
                val previous = goalUpdates.find { it.eventId == current.eventId }
                    ?: return@mapNotNull null
                val homeDiff = current.homeScore != previous.homeScore
                val awayDiff = current.awayScore != previous.awayScore
                val isChanged = homeDiff || awayDiff
                current.isHomeDiff = homeDiff
                current.isAwayDiff = awayDiff
                // For a cancelled event, scoreFrom keeps the old score, and home wins if both
                // sides changed. For example, 2-1 becoming 1-1 gives scoreFrom 2 and
                // isCancelHomeScore true.
                if (isChanged && current.isCancel) {
                    if (homeDiff) {
                        current.scoreFrom = previous.homeScore
                        current.isCancelHomeScore = true
                    } else {
                        current.scoreFrom = previous.awayScore
                        current.isCancelHomeScore = false
                    }
                }
                current.takeIf { isChanged }
            }
            log("changes-$changes")
            goalUpdates = data
            if (changes.isNotEmpty()) {
                // postValue lets this run off the main thread. An empty change list posts nothing.
                this.changes.postValue(changes)
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets the polling loop stop. Other errors are only logged,
            // and the previous baseline is left unchanged.
            if (e is CancellationException) throw e
            e.printStackTrace()
            log("error-$e")
        }
    }

    fun log(msg: String) {
        println("GetGoalUpdateUseCase:$msg")
    }
}
