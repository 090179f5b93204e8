/*
 * Acts as one of several SplashFragment callbacks, chosen by kind, and casts the incoming value to
 * the type that kind expects, so a value of the wrong type throws ClassCastException. The kinds
 * chain together: kind 2 routes an API result and turns its error into a kind 1 retry dialog, and
 * that dialog's button runs kind 0 to repeat the startup step.
 */
package app.ui.startup

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.binding.ActivityStartupTask
import app.update.SkipUpdateParcel
import com.v9.app.common.ui.forbidden.LocationForbiddenFragment
import com.v9.app.common.ui.nonetwork.NoNetworkFragment
import com.v9.app.common.ui.versionupdate.VersionUpdateFragment
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.CDNConfig
import com.v9.app.ui.splash.SplashFragment
import com.selvenia.v9.R
import com.selvenia.v9.R.id as ViewIds
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.util.showAlertDialog
import app.util.showAsBottomSheet

// One callback class shared by SplashFragment; kind selects which callback it acts as.
class SplashFragmentLambda(
    private val fragment: SplashFragment,
    private val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(value: Any?):
        Any = when (kind) {
        0 -> {
            fragment.viewModel.apply {
                // currentStep is lowered before runNextStep on the retry path. Kind 1 wires this
                // callback to its retry button.
                currentStep = currentStep - 1
                runNextStep(false)
            }
            Unit
        }

        1 -> {
            // The value is the dialog message, and the retry button builds a new kind 0 callback
            // on the same fragment instead of reusing this one.
            fragment.showAlertDialog(
                value as String,
                positiveText = fragment.getString(R.string.alert_btn_retry),
                onButtonClickListener = { SplashFragmentLambda(fragment, 0).invoke(null) },
                isCancelable = true,
            )
            Unit
        }

        2 -> {
            handleResult(value as ApiResult<Any?>)
            Unit
        }

        3 -> {
            val progress = value as Int?
            fragment.binding?.progressBar?.let { progressBar -> progressBar.progress = progress!! }
            fragment.binding?.titleText?.let { titleText -> titleText.text = "$progress%" }
            // Only a value of exactly 100 starts the handoff to the main screen; if 100 never
            // arrives, the splash stays.
            if (progress == 100) {
                fragment.navigateTo(ViewIds.sportsProductFragment, clearBackStack = true)
                fragment.mainActivity()?.setSwipeEnabled(true)
                fragment.mainActivity()?.let { activity ->
                    activity.binding.root?.post(ActivityStartupTask(activity, 1))
                    activity.splashCompleted = true
                    val mainViewModel = activity.mainViewModel
                    // fetchMemberToken is a suspend call, so it is launched in the main view
                    // model's scope, and loadHomeData then runs without waiting for it.
                    mainViewModel.viewModelScope.launch {
                        mainViewModel.fetchMemberToken()
                    }
                    activity.mainViewModel.loadHomeData()
                }
                (fragment.mainActivity())?.let { activity ->
                    try {
                        // An exception here is printed and not rethrown; this includes one thrown
                        // by the task itself, which runOnUiThread runs at once when already on the
                        // UI thread.
                        activity.runOnUiThread(ActivityStartupTask(activity, 0))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            Unit
        }

        4 -> {
            showAccessBlocker(isAccessForbidden = value as Boolean)
            Unit
        }

        5 -> {
            showAccessBlocker(isAccessForbidden = value as Boolean)
            Unit
        }

        6 -> {
            val cdnConfig = value as CDNConfig?
            if (cdnConfig != null) {
                // Skipping the update moves on with runNextStep directly, without lowering
                // currentStep the way kind 0 does.
                val onSkipUpdate = SkipUpdateParcel {
                    fragment.viewModel.runNextStep(false)
                }
                val versionFragment = VersionUpdateFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("VersionBundle", cdnConfig)
                        putParcelable("onSkipUpdate", onSkipUpdate)
                    }
                }
                versionFragment.showAsBottomSheet(fragment.requireActivity())

                // Clear immediately after triggering
                (fragment.viewModel as StartupViewModel).cdnConfigLiveData.value = null
            }
            Unit
        }

        else -> {
            handleResult(value as ApiResult<Any?>)
            Unit
        }
    }

    /**
     * Only kind 2 passes an onError that opens the retry dialog; the other kinds that reach here,
     * any kind outside 0 to 6, get handleApiResult's own handling.
     */
    fun handleResult(result: ApiResult<Any?>) {
        when (kind) {
            2 -> fragment.handleApiResult(
                result,
                onError = { SplashFragmentLambda(fragment, 1).invoke(it) },
            )

            // A forbidden result shows the location block in handleApiResult itself.
            else -> fragment.handleApiResult(result)
        }
    }

    /**
     * Kind 4 shows NoNetworkFragment only for false, and every other kind, which means kind 5
     * here, shows LocationForbiddenFragment only for true.
     */
    fun showAccessBlocker(
        isAccessForbidden: Boolean,
    ) { when (kind) {
        4 -> {
            if (!isAccessForbidden) {
                NoNetworkFragment().showAsBottomSheet(fragment.requireActivity())
            }
        }

        else -> {
            if (isAccessForbidden) {
                LocationForbiddenFragment().showAsBottomSheet(fragment.requireActivity())
            }
        }
    } }
}
