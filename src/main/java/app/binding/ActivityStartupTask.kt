package app.binding

import com.v9.app.MainActivity

/**
 * What the main activity held back while the splash was showing, run once the splash is done:
 * kind 1 handles the launch payload stored on the activity's intent (a promotion or a PiP match),
 * kind 0 opens the customer service when a deep link asked for it.
 */
class ActivityStartupTask(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> activity.handleLaunchData(activity.intent)
            else -> activity.mainViewModel.checkIsNeedOpenCustomerService()
        }
    }
}
