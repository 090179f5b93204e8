@file:JvmName("Alerts")

package app.util

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows a message in an alert dialog. The positive button is always there (labelled "OK" unless
 * [positiveText] is given); the negative button appears when [negativeText] or [negative] is given.
 * Each button closes the dialog and then runs its action with the dialog.
 */
@JvmOverloads
fun Context.showAlertDialog(
    message: String?,
    title: String? = null,
    positiveText: String? = null,
    onButtonClickListener: ((Dialog) -> Any?)? = null,
    negativeText: String? = null,
    negative: ((Dialog) -> Any?)? = null,
    isCancelable: Boolean = true,
): AlertDialog {
    val builder = AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(isCancelable)
        .setPositiveButton(positiveText ?: getString(android.R.string.ok)) { dialog, _ ->
            dialog.dismiss()
            onButtonClickListener?.invoke(dialog as Dialog)
        }
    if (title != null) builder.setTitle(title)
    if (negativeText != null || negative != null) {
        builder.setNegativeButton(negativeText ?: getString(android.R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
            negative?.invoke(dialog as Dialog)
        }
    }
    return builder.show()
}

/** [Context.showAlertDialog] for a fragment; does nothing while the fragment is not attached. */
@JvmOverloads
fun Fragment.showAlertDialog(
    message: String?,
    title: String? = null,
    positiveText: String? = null,
    onButtonClickListener: ((Dialog) -> Any?)? = null,
    negativeText: String? = null,
    negative: ((Dialog) -> Any?)? = null,
    isCancelable: Boolean = true,
): AlertDialog? = context?.showAlertDialog(
    message, title, positiveText, onButtonClickListener, negativeText, negative, isCancelable
)
