/*
 * Chains the change-password screen's steps by an integer kind. Any kind other than 0 or 1
 * receives the API result and has the fragment handle it with dialogs enabled, passing kind 1 as
 * the success handler. Kind 1 shows the success alert with kind 0 attached, and kind 0 navigates
 * the main activity to the sports product.
 */
package app.profile

import android.app.Dialog
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.member.UpdateProfileResponse
import com.v9.app.ui.memberprofile.ChangePasswordFragment
import com.selvenia.v9.R
import app.util.showAlertDialog

class ChangePasswordCallback(
    private val fragment: ChangePasswordFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val dialog = p0 as Dialog
                val activity = fragment.mainActivity()
                // If mainActivity returns null, the callback does nothing.
                activity?.navigateToSportsProduct()
            }
            1 -> {
                val value = p0 as UpdateProfileResponse?
                val description = fragment.getString(R.string.alert_update_password_success_desc)
                val title = fragment.getString(R.string.alert_update_password_success_title)
                // Shows the success alert; closing it runs kind 0
                fragment.showAlertDialog(description, title, null, ChangePasswordCallback(fragment, 0))
            }
            else -> {
                val value = p0 as ApiResult<*>
                fragment.handleApiResult(value, isShowDialog = true, onSuccess = ChangePasswordCallback(fragment, 1))
            }
        }
    }
}
