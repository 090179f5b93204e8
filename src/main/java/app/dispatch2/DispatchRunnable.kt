/*
 * Runs one of three UI tasks picked by action, casting target and arg1 to the types that task
 * expects and using arg2 as a flag. The tasks refresh a chat list's typing indicator, hand a
 * message list to its host, or report a sharing type and broadcast it locally. Any action other
 * than 1, 2 or 3 makes run do nothing. A target or arg1 of the wrong type fails with a cast
 * exception.
 */
package app.dispatch2

import android.content.Intent
import android.text.TextUtils
import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView
import java.io.Serializable
import java.util.ArrayList
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.messages.list.MessageList
import infra.AppSingleton
import app.chat.dialog.MessageEdit
import app.chat2.TypingIndicatorDecoration
import app.messaging.events.AppContainer
import controller.AppComponent
import chat.sharing.SharingType
import messaging.api.ConversationCallbacks

// action selects which of the tasks below this runnable performs
class DispatchRunnable(
    val action: Int,
    val target: Any?,
    val arg1: Any?,
    val arg2: Boolean
) : Runnable {

    override fun run() {
        when (action) {

            1 -> {
                val list = target as ChatMessageListRecyclerView
                val location = arg1 as String?
                var show = false
                var url = ""

                // When arg2 is false the indicator is hidden and its avatar url is set to an empty
                // string, so no lookup happens.
                if (arg2) {
                    // The agent's avatar comes from the users store by its originator id (a blocking
                    // query); an unknown user yields an empty url, and the avatar is still marked shown.
                    val store = (AppContainer.getInstance().component as AppComponent).queue
                    val data = store.observeConsumer(location).f() as MessageEdit?
                    url = data?.avatarUrl ?: ""
                    show = true
                }

                val indicator = list.typingIndicator
                indicator.isTyping = show
                indicator.agentAvatarUrl = url
                // The avatar image is reloaded only while the indicator view exists, but the
                // fields above are always updated. invalidateItemDecorations then redraws the list
                // so the new state shows.
                if (indicator.typingIndicatorView != null) TypingIndicatorDecoration.loadAvatar(indicator.avatarView, url)
                list.invalidateItemDecorations()
            }

            2 -> {
                val host = target as MessageList
                val items = arg1 as ArrayList<*>
                // The host's isUpdatePosted flag is cleared before updateMessages runs, so it
                // already reads false during that update.
                host.isUpdatePosted = false
                host.updateMessages(items, arg2)
            }

            3 -> {
                val type = arg1 as SharingType
                val provider = target as ConversationCallbacks
                // The provider is told first, and the broadcast follows with the same type and
                // flag.
                provider.addMessage(type, arg2)

                val context = AppSingleton.instance.context
                val intent = Intent("LP_ON_USER_DENIED_PERMISSION")
                // The receiver gets the sharing type only as its ordinal, so it depends on the
                // declaration order of SharingType.
                intent.putExtra("LP_PERMISSION_TYPE_EXTRA", type.ordinal)
                intent.putExtra("LP_PERMISSION_DO_NOT_SHOW_AGAIN_EXTRA", arg2)
                LocalBroadcastManager.getInstance(context.applicationContext).sendBroadcast(intent)
            }
        }
    }

    /**
     * Builds the same runnable with target first and action last; arg1 is limited to Serializable
     * here.
     */
    constructor(
        target: Any?,
        arg1: Serializable?,
        arg2: Boolean,
        action: Int
    ) : this(action, target, arg1, arg2)
}
