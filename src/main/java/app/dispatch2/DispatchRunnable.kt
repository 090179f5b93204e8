package app.dispatch2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView
import com.selvenia.v9.R
import java.io.Serializable
import java.util.ArrayList
import app.util.showIf
import app.banking.BankingWebFragment
import app.bankaccount.BankAccountDialog
import app.broadcast.LocalBroadcasts
import app.databinding2.BankAccountBinding
import app.databinding2.BankingWebBinding
import app.messages.list.MessageList
import app.misc.AppSingleton
import app.notification.NotificationDelegates
import app.notification.NotificationServices
import app.profile.AgentProfile
import app.tasks.CompletionSignal
import app.text.TextHelpers
import app.runtime.DeviceSupport
import app.widget.AutoSizeCapable
import app.widget.TextAutoSize
import chat.sharing.SharingType
import messaging.api.ConversationCallbacks

// action selects which of the tasks below this runnable performs
class DispatchRunnable(
    val action: Int,
    val target: Any?,
    val arg1: Any?,
    val arg2: Boolean
) : Runnable {

    /**
     * Each branch casts target and arg1 to the types it expects, so a caller must pair action with
     * matching arguments or the cast throws ClassCastException.
     */
    override fun run() {
        when (action) {

            0 -> {
                val proxy = arg1 as CompletionSignal
                val context = target as Context
                try {
                    // Only a caller running under this app's own uid may change the notification
                    // delegate; any other caller just gets logged.
                    if (Binder.getCallingUid() != context.applicationInfo.uid) {
                        Log.e(
                            "FirebaseMessaging",
                            "error configuring notification delegate for package ${context.packageName}"
                        )
                    } else {
                        val base = context.applicationContext ?: context
                        base.getSharedPreferences("com.google.firebase.messaging", 0)
                            .edit().putBoolean("proxy_notification_initialized", true).apply()

                        val nm = NotificationServices.notificationService(context) as NotificationManager

                        if (arg2) {
                            NotificationDelegates.setProxyDelegate(nm)
                        } else if ("com.google.android.gms" == nm.notificationDelegate) {
                            NotificationDelegates.clearProxyDelegate(nm)
                        }
                    }
                } finally {
                    // Completing in finally releases any waiter even when the uid check fails or
                    // the notification calls throw.
                    proxy.complete(null)
                }
            }

            1 -> {
                val list = target as ChatMessageListRecyclerView
                val location = arg1 as String
                var show = false
                var url = ""

                if (arg2) {
                    val controller = list.a.c
                    // The avatar cache lookup and the store query run under the controller lock,
                    // so two lookups for the same location do not race.
                    synchronized(controller) {
                        val cached = controller.agentAvatarUrls[location]
                        // An empty or missing cached url falls back to a blocking store query; an
                        // unknown user yields an empty url, and the avatar is still marked shown.
                        url = if (TextUtils.isEmpty(cached)) {
                            val data = controller.client.users.store
                                .queryUser(location)
                                .runSync() as AgentProfile?
                            data?.avatarUrl ?: ""
                        } else cached!!
                    }
                    show = true
                }

                list.b.setAvatar(show, url)
                list.invalidateItemDecorations()
            }

            2 -> {
                val host = target as MessageList
                val items = arg1 as ArrayList<*>
                // Clearing the flag first lets a later update post again while this one is being
                // applied.
                host.isUpdatePosted = false
                host.updateMessages(items, arg2)
            }

            3 -> {
                val ph = target as DeviceSupport
                val type = arg1 as SharingType
                val provider = ph.listener as ConversationCallbacks
                provider.addMessage(type, arg2)

                val context = AppSingleton.instance.appContext
                val intent = Intent("LP_ON_USER_DENIED_PERMISSION")
                // The ordinal is sent rather than the enum, so receivers depend on SharingType
                // keeping its order.
                intent.putExtra("LP_PERMISSION_TYPE_EXTRA", type.ordinal)
                intent.putExtra("LP_PERMISSION_DO_NOT_SHOW_AGAIN_EXTRA", arg2)
                LocalBroadcasts.getInstance(context.applicationContext).sendBroadcast(intent)
            }

            4 -> {
                val binding = target as BankingWebBinding
                val fragment = arg1 as BankingWebFragment
                val DEFAULT_VALUE = BankingWebFragment.DEFAULT_VALUE

                val error = binding.clBankingError
                error.showIf(arg2)

                if (arg2) {
                    val msg = binding.root.context.getString(R.string.alert_error_title).toString()
                    binding.tvErrorTitle.setText(msg)
                    binding.btnErrorAction.isEnabled = true
                } else {
                    // When the error view is hidden, a pending callback still queued on the
                    // fragment's root view is dropped.
                    fragment.binding?.root?.removeCallbacks(fragment.pendingCallback)
                }
                // The right button is shown only while no error is displayed.
                fragment.setShowRightButton(!arg2)
            }

            else -> {
                val item = target as BankAccountBinding
                val dialog = arg1 as BankAccountDialog
                val DEFAULT_VALUE = BankAccountDialog.DEFAULT_VALUE

                if (Build.VERSION.SDK_INT >= 27) {
                    TextAutoSize.setAutoSizeTextTypeWithDefaults(item.tvAccountNumber, 1)
                } else {
                    val tv = item.tvAccountNumber
                    if (tv is AutoSizeCapable) {
                        tv.setAutoSizeTextTypeWithDefaults(1)
                    }
                }

                // The text is cleared between switching auto-size on and applying the uniform
                // range.
                item.tvAccountNumber.setText("")

                if (Build.VERSION.SDK_INT >= 27) {
                    // Auto-size runs from 8 to 13 in steps of 1; unit 2 is sp in TypedValue.
                    TextAutoSize.setAutoSizeTextTypeUniformWithConfiguration(item.tvAccountNumber, 8, 13, 1, 2)
                } else {
                    item.tvAccountNumber.setAutoSizeTextTypeUniformWithConfiguration(8, 13, 1, 2)
                }

                val account = dialog.bankAccount.bankAccountNumber
                val iconRes: Int

                if (arg2) {
                    // Masked form keeps only the last four characters, e.g. "12345678" shows as
                    // "****5678".
                    item.tvAccountNumber.setText("****${
                        TextHelpers.lastChars(
                            4,
                            account
                        )
                    }")
                    iconRes = R.drawable.ic_eye_crossed
                } else {
                    item.tvAccountNumber.text = account
                    iconRes = R.drawable.ic_eye
                }

                item.ivToggleVisibility.setImageResource(iconRes)
                val params = item.tvAccountNumber.layoutParams
                // -2 is WRAP_CONTENT, so the view resizes to the new text.
                params.width = -2
                item.tvAccountNumber.layoutParams = params
            }
        }
    }

    /**
     * This constructor takes the arguments in a different order and restricts arg1 to
     * Serializable.
     */
    constructor(
        target: Any?,
        arg1: Serializable?,
        arg2: Boolean,
        action: Int
    ) : this(action, target, arg1, arg2)
}
