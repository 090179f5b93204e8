/*
 * TaskListener that resends a stored message once a lookup finishes, or in its second mode records
 * a local system message. In mode 0 it takes the fetched MessagingChatMessage, loads the
 * ConversationSession for messageJson and branches on the MessageType ordinal. Ordinal 8 is resent
 * as a URL message and 9 as a secure form by its invitation id. Ordinals 11, 12 and 15 are files,
 * uploaded again either directly or through BackgroundActionsService, and every other ordinal is
 * resent as plain text. In mode 1 it adds a system message holding the given text when the result
 * is false.
 */
package app.messaging.events;

import controller.AppComponent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import chat.MessageSendCommand;

import app.chat.dialog.ConversationSession;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;

import app.upload.FileType;

import chat.ResendMessageCommand;
import chat.ResendUrlMessageCommand;

import com.evdedex.messaging.background.BackgroundActionsService;

import events.EventMetadata;

import infra.AppSingleton;

import encryption.CryptoUtils;
import app.util2.EncryptionVersion;

import codec.EncodeInput;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import db.TaskListener;

public final class ResendMessageTask implements TaskListener {

    /**
     * 0 for the resend path, 1 for the system-message path; set only by which constructor is
     * called.
     */
    public final int mode;
    public final String messageJson;
    public final String eventId;
    /**
     * In mode 0 this goes to the file upload; in mode 1 it becomes the row id of the added system
     * message.
     */
    public final long fileRowId;
    /**
     * Holds a MessageType in mode 0 and the message text String in mode 1; onResult casts it by
     * mode, so it must match the constructor used.
     */
    public final Object payload;
    public final AppComponent owner;

    public ResendMessageTask(AppComponent owner, String messageJson, MessageType type, String eventId, long rowId) {
        mode = 0;
        this.owner = owner;
        this.messageJson = messageJson;
        this.payload = type;
        this.eventId = eventId;
        this.fileRowId = rowId;
    }

    public ResendMessageTask(long rowId, AppComponent owner, String messageJson, String eventId, String text) {
        mode = 1;
        this.messageJson = messageJson;
        this.eventId = eventId;
        this.fileRowId = rowId;
        this.payload = text;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        switch (mode) {
            case 0:
                MessagingChatMessage message = (MessagingChatMessage) result;
                MessageType type = (MessageType) payload;
                // The session is fetched before the null check below, so this call runs even when
                // no message was found.
                ConversationSession data = (ConversationSession) owner.dialogs.createDialogFetch(messageJson).f();
                if (message != null) {
                    String text = message.message;
                    int ordinal = type.ordinal();
                    MessageSendCommand task;
                    // The labelled block lets each text-sending branch assign task and break to
                    // the single execute call, while file and form branches return early.
                    send: {
                        if (ordinal != 8) {
                            if (ordinal != 9) {
                                FileType fileType;
                                // Ordinals 11 and 12 get their file type from the MIME type, 15
                                // skips ahead to the voice type, and all others take the plain
                                // text path.
                                if (ordinal != 11 && ordinal != 12) {
                                    if (ordinal != 15) {
                                        // plain message, with structured content when the message carries it
                                        EncodeInput key = owner.getConsumer(data.brandId).encodeMessage(text, true);
                                        // An empty author field means the message is resent
                                        // without metadata.
                                        if (TextUtils.isEmpty(message.author)) {
                                            task = new ResendMessageCommand(owner, eventId, data.targetId, data.brandId, key);
                                            break send;
                                        }
                                        try {
                                            JSONArray jsonArray = new JSONArray(message.author);
                                            EventMetadata data1 = new EventMetadata(jsonArray);
                                            task = new ResendMessageCommand(owner, eventId, data.targetId, data.brandId, key);
                                            task.metadata = data1;
                                            break send;
                                        } catch (JSONException e) {
                                            // Bad JSON in the author field is reported, and the
                                            // message is still resent, only without metadata.
                                            Logger.reportError("Messaging", 110, "Failed to parse JSON", e);
                                            task = new ResendMessageCommand(owner, eventId, data.targetId, data.brandId, key);
                                            break send;
                                        }
                                    }
                                    fileType = FileType.VOICE;
                                } else {
                                    String extension = MimeTypeMap.getSingleton()
                                            .getExtensionFromMimeType(message.contentType);
                                    // A MIME type with no known extension ends the resend with no
                                    // upload and no report.
                                    if (extension == null) {
                                        return;
                                    }
                                    fileType = FileType.fromExtension(extension);
                                }
                                // file messages are uploaded again, through the service when one is used
                                String brandId = data.brandId;
                                String targetId = data.targetId;
                                // The message's own timestamp, not the current time, goes with the
                                // upload.
                                long injectionTime = message.timeStamp;
                                Context context = AppSingleton.instance.context;
                                if (!owner.usesBackgroundService) {
                                    Logger.logDebug("Messaging", "reSendImageMessage: re-uploading " +
                                            "photo without a service");
                                    // The in-process upload uses an UploadCallback in mode 0,
                                    // which only logs the outcome.
                                    owner.uploadManager.upload(fileType, brandId, targetId, text, eventId,
                                            injectionTime, fileRowId, new UploadCallback(0));
                                    return;
                                }
                                Logger.logDebug("Messaging", "reSendImageMessage: re-uploading " +
                                        "photo using a service");
                                Intent uploadServiceIntent = new Intent(context, BackgroundActionsService.class);
                                uploadServiceIntent.putExtra("extra_action_type", 3);
                                // The intent carries the same values as the direct upload call,
                                // each under a named key, with the file type sent as its ordinal.
                                uploadServiceIntent.putExtra("extra_file_type", fileType.ordinal());
                                uploadServiceIntent.putExtra("service_extra_brand_id", brandId);
                                uploadServiceIntent.putExtra("service_extra_target_id", targetId);
                                uploadServiceIntent.putExtra("service_extra_message", text);
                                uploadServiceIntent.putExtra("service_extra_event_id", eventId);
                                uploadServiceIntent.putExtra("extra_original_message_time", injectionTime);
                                uploadServiceIntent.putExtra("service_extra_file_row_id", fileRowId);
                                context.startService(uploadServiceIntent);
                                return;
                            }
                            // secure form: sent again by its invitation id
                            String invitationId;
                            // The message text must be JSON with a non-empty invitationId; a parse
                            // failure or an empty id is reported and nothing is resent.
                            try {
                                invitationId = new JSONObject(text).getString("invitationId");
                            } catch (JSONException e) {
                                Logger.reportError("Messaging", 113,
                                        "Failed to parse message JSON while re-sending Secure Form.", e);
                                return;
                            }
                            if (TextUtils.isEmpty(invitationId)) {
                                Logger.report("Messaging", 114,
                                        "invitationID was null while re-sending Secure Form.");
                                return;
                            }
                            owner.resendForm(invitationId, eventId);
                            return;
                        }
                        // Only ordinal 8 reaches here: it is encoded like plain text but sent
                        // through ResendUrlMessageCommand.
                        EncodeInput key = owner.getConsumer(data.brandId).encodeMessage(text, true);
                        task = new ResendUrlMessageCommand(owner, eventId, data.targetId, data.brandId, key);
                    }
                    // Reached only from the text and URL branches, each of which has assigned task
                    // before breaking out.
                    task.execute();
                }
                break;
            default:
                String messageText = (String) payload;
                // Mode 1: a false result adds a message, a true one adds nothing; for example,
                // false with text "x" stores a RECEIVED CONTROLLER_SYSTEM text/plain message "x"
                // with no encryption.
                if (!((Boolean) result)) {
                    // CryptoUtils.randomId supplies a new id for each added message.
                    MessagingChatMessage message2 = new MessagingChatMessage(messageJson, eventId, fileRowId,
                            messageText, CryptoUtils.randomId(), MessageType.CONTROLLER_SYSTEM, MessageState.RECEIVED,
                            -7, "text/plain", EncryptionVersion.NONE);
                    owner.repository.addMessage(message2, true).execute();
                }
        }
    }
}
