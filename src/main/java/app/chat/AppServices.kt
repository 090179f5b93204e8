package app.chat

import android.content.Context
import android.content.res.Resources
import app.channel.ConfigSelector
import app.config.AppConfig
import ui.layout.CarouselElement
import ui.layout.ContainerElement
import ui.layout.QuickRepliesElement
import app.content.Element
import logging.Logger as ErrorLogger
import app.richcontent.ActionElement
import app.richcontent.ImageElement
import app.richcontent.LocationElement
import app.richcontent.TextElement
import logging.Logger
import app.chat.dialog.FileAttachment
import app.chat.dialog.FullMessageRow
import app.chat.dialog.MessageEdit
import app.messaging.MessagesListener
import app.util2.EncryptionVersion
import banking.AuthPreferences
import app.transport.ReadOperation
import app.transport.ReadableBuffer
import app.transport.SharedResource
import app.transport.TransportUtils
import com.selvenia.v9.R
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

// Shared no-op listener, executor resource and buffer read operation; behaviour is selected by kind.
class AppServices(@JvmField val kind: Int) : MessagesListener, ConfigSelector, SharedResource, ReadOperation {

    override fun onConversationCleared(str: String?) {}
    override fun onHistoryLoaded(z: Boolean) {}
    override fun onFileAttachmentsLoaded(fileAttachments: java.util.ArrayList<*>?) {}
    override fun onMessagesQueried(l: Long, l2: Long) {}
    override fun onFileAttachmentUpdated(l: Long, fileAttachment: FileAttachment, str: String) {}
    override fun onNewMessage(fullMessageRow: FullMessageRow) {}
    override fun onHistoryFetched() {}
    override fun onMessagesUpdated(arrayList: java.util.ArrayList<*>) {}
    override fun onMessagesRangeUpdated(l: Long, l2: Long) {}
    override fun onMessageEdited(messageEdit: MessageEdit) {}
    override fun onMessageUpdated(fullMessageRow: FullMessageRow) {}
    override fun onMessagesCleared() {}
    override fun onConversationClosed(str: String?) {}
    override fun onUnreadCountChanged(i: Int) {}
    override fun onReset() {}

    /**
     * Kinds 21 and 25 give a fixed label; every other kind falls back to the default identity
     * string.
     */
    override fun toString(): String {
        return when (kind) {
            21 -> "service config is unused"
            25 -> "grpc-default-executor"
            else -> super.toString()
        }
    }

    /**
     * Returns 0 after a bulk copy; only kind 23 returns a value, one unsigned byte from the
     * source.
     */
    override fun read(
        source: ReadableBuffer,
        i: Int,
        obj: Any?,
        destOffset: Int
    ): Int {
        if (kind != 23) {
            // Copies up to i bytes into the destination buffer, restoring its limit afterwards
            val buffer = obj as ByteBuffer
            // The limit is saved so the caller's view of the buffer is unchanged apart from the
            // advanced position.
            val limit = buffer.limit()
            // Capping the limit at position + i stops readBytes from taking more than i bytes,
            // e.g. position 10 and i 4 gives limit 14.
            buffer.limit(buffer.position() + i)
            source.readBytes(buffer)
            buffer.limit(limit)
            return 0
        } else {
            // Kind 23 reads without a destination, so obj is only cast and never used.
            val unused = obj as Void?
            return source.readUnsignedByte()
        }
    }

    /**
     * Threads are named from the pattern "grpc-default-executor-%d", so each gets a numbered name.
     */
    override fun create(): ExecutorService {
        return Executors.newCachedThreadPool(TransportUtils.threadFactory("grpc-default-executor-%d"))
    }

    /**
     * shutdown lets queued tasks finish but accepts no new ones; obj must be the executor from
     * create.
     */
    override fun close(obj: Any?) {
        (obj as ExecutorService).shutdown()
    }

    companion object {
        @JvmStatic
        fun getAuthPreferences(context: Context): AuthPreferences {
            // Lazy creation without locking, so two threads arriving together can each build an
            // instance and the last write wins.
            if (AuthPreferences.instance == null) {
                AuthPreferences.instance = AuthPreferences(context)
            }
            return AuthPreferences.instance as AuthPreferences
        }

        @JvmStatic
        fun getEncryptionVersion(): EncryptionVersion {
            // A missing encryptionVersion resource is logged and treated as VERSION_1 rather than
            // failing.
            return try {
                EncryptionVersion.forValue(AppConfig.getInteger(R.integer.encryptionVersion))
            } catch (e: Resources.NotFoundException) {
                ErrorLogger.error("DBEncryptionService", 61, "Exception while getting app encryption version.", e)
                EncryptionVersion.VERSION_1
            }
        }

        /**
         * Returns null for a null object, an unknown type or malformed JSON; callers must handle
         * all three the same way.
         */
        @JvmStatic
        fun parseElement(
            msgJson: JSONObject?
        ): Element? {
            return try {
                // getString throws JSONException when "type" is absent, which lands in the catch
                // below.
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
                // Element constructors may also throw JSONException on missing fields, and that
                // too yields null here.
                null
            }
        }
    }
}
