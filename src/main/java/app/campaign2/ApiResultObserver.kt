package app.campaign2

import app.koin.SportBookNavigator
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.ui.home.HomeFragment

class ApiResultObserver(private val fragment: HomeFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        (result as ApiResult<*>).apply {
            // Off the velderio and home destinations, the result goes through shared handling
            // with an error dialog, and index 9 launches the velderio on success.
            if (!SportBookNavigator.isImsbkOrHome(fragment.navController.currentDestination)) {
                fragment.currentNavigationFragment?.handleApiResult(
                    this,
                    isShowDialog = true,
                    onSuccess = HomeFragmentHandler(fragment, 9)
                )
            } else {
                ((this as? ApiResult.Success<*>)?.data as Int?)?.let { fragment.launchImVelderio(it) }
            }
        }
    }
}
