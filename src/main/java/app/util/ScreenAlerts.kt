@file:JvmName("ScreenAlerts")

package app.util

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The screens' short notice (a sent mail, a deleted message, a date outside the allowed range):
 * [title] with [message] under it when given, and an OK button that closes it; [onDismiss] runs
 * when it closes. [rootView] is the root of the screen it is shown for.
 */
@JvmOverloads
fun showAlert(
    rootView: View?,
    context: Context,
    title: String,
    message: String? = null,
    onDismiss: (() -> Unit)? = null,
): AlertDialog = AlertDialog.Builder(rootView?.context ?: context)
    .setTitle(title)
    .setMessage(message)
    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
    .setOnDismissListener { onDismiss?.invoke() }
    .show()
