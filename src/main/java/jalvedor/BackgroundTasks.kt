package jalvedor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bet slips' and event lists' two-step work (spelled BetOptionHelper.runAsync/launchTask/runInBackground/schedule
 * and runTask): the first step (a diff, a mapping of the reply) off the main thread, then the second (applying it to
 * the views) on the main thread. A missing first step runs the second at once on the main thread.
 */
object BackgroundTasks {
    @JvmStatic
    fun runInBackground(background: Function0<*>?, onMain: Function0<*>): Job =
        CoroutineScope(Dispatchers.Main).launch {
            if (background != null) withContext(Dispatchers.Default) { background.invoke() }
            onMain.invoke()
        }
}
