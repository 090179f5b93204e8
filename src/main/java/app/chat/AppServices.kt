/*
 * Supplies a conversation listener whose callbacks all ignore their arguments, plus three static
 * helpers that share no state with it or with each other. One helper creates the AuthPreferences
 * singleton once and then reuses it. One reads the encryption version from a resource and falls
 * back to a default. One turns a rich-content JSON object into the element class its type field
 * names, and returns null for absent, unknown or malformed input.
 */
package app.chat

import android.content.Context
import android.content.res.Resources
import infra.AppSingleton
import ui.layout.CarouselElement
import ui.layout.ContainerElement
import ui.layout.QuickRepliesElement
import action.Action
import logging.Logger as ErrorLogger
import app.richcontent.ActionElement
import app.richcontent.ImageElement
import app.richcontent.LocationElement
import app.richcontent.TextElement
import logging.Logger
import app.chat.dialog.FileAttachment
import app.chat.dialog.FullMessageRow
import app.chat.dialog.MessageEdit
import app.chat.dialog.ConversationCallbacks
import app.util2.EncryptionVersion
import banking.AuthPreferences
import com.selvenia.v9.R
import org.json.JSONException
import org.json.JSONObject

// Shared no-op listener; the kind tells its users apart.
class AppServices(@JvmField val kind: Int) : ConversationCallbacks {

    override fun onAllMessagesCleared(targetId: String?) {}
    override fun onClosedMessagesCleared(targetId: String?) {}
    override fun onInitMessages(messages: java.util.ArrayList<*>?) {}
    override fun onConversationUpdated(row: FullMessageRow?) {}
    override fun onMessageRemoved(row: FullMessageRow?) {}
    override fun onMessageReceived(id: Long, attachment: FileAttachment?, value: String?) {}
    override fun onMessagesLoaded(messages: java.util.ArrayList<*>?) {}
    override fun onQueryMessagesResult(oldestMsgTime: Long, newestMsgTime: Long) {}
    override fun onNoMessages() {}
    override fun onStatusChanged(status: Int) {}
    override fun onDisconnected() {}
    override fun onConnected() {}
    override fun onUpdateMessages(oldestMsgTime: Long, newestMsgTime: Long) {}
    override fun onConversationHandled(emptyNotification: Boolean) {}
    override fun onMessageEdit(messageEdit: MessageEdit?) {}

    companion object {
        @JvmStatic
        fun getAuthPreferences(context: Context): AuthPreferences {
            // Only the first call's context builds the instance; later calls return it whatever
            // context they pass.
            if (AuthPreferences.instance == null) {
                AuthPreferences.instance = AuthPreferences(context)
            }
            return AuthPreferences.instance as AuthPreferences
        }

        @JvmStatic
        fun getEncryptionVersion(): EncryptionVersion {
            return try {
                EncryptionVersion.forValue(AppSingleton.instance.context.resources.getInteger(R.integer.encryptionVersion))
            } catch (e: Resources.NotFoundException) {
                // A missing encryptionVersion resource throws NotFoundException, so the version is
                // logged and VERSION_1 is used instead of failing.
                ErrorLogger.error("DBEncryptionService", 61, "Exception while getting app encryption version.", e)
                EncryptionVersion.VERSION_1
            }
        }

        @JvmStatic
        fun parseElement(
            msgJson: JSONObject?
        ): Action? {
            return try {
                // A null msgJson makes the subject null and falls to else; a missing type key
                // makes getString throw, which is caught below. vertical and horizontal both build
                // a ContainerElement.
                when (msgJson?.getString("type")) {
                    "map" -> LocationElement(msgJson!!)
                    "image" -> ImageElement(msgJson!!)
                    "text" -> TextElement(msgJson!!)
                    "button" -> ActionElement(msgJson!!)
                    "vertical" -> ContainerElement(msgJson!!)
                    "quickReplies" -> QuickRepliesElement(msgJson!!)
                    "horizontal" -> ContainerElement(msgJson!!)
                    "carousel" -> CarouselElement(msgJson!!)
                    else -> null
                }
            } catch (e: JSONException) {
                Logger.log(
                    "ElementParser",
                    "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: $e"
                )
                // A JSONException thrown by an element constructor also ends here, so callers must
                // handle null for any input that cannot be parsed.
                null
            }
        }
    }
}
