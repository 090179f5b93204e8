/*
 * Extends Message2 with a row type and a message state. The longer constructor delegates to the
 * shorter one and then sets contentType and serverSequence, which the shorter one does not set.
 */
package app.chat.dialog;

import android.text.TextUtils;

import app.util2.EncryptionVersion;
import message.Message2;

public final class MessagingChatMessage extends Message2 {
    public MessageType messageType;
    public MessageState messageState;

    public MessagingChatMessage(String originatorId, String text, long timeStamp, String dialogId,
                                String eventID, MessageType messageTypeParams,
                                MessageState messageStateParameter, int serverSeq, String contentType,
                                EncryptionVersion encryptionVersion) {
        this(originatorId, text, timeStamp, dialogId, eventID, messageTypeParams,
                        messageStateParameter, encryptionVersion);
        this.contentType = contentType;
        this.serverSequence = serverSeq;
    }

    public MessagingChatMessage(String originatorId, String text, long timeStamp,
                                 String dialogId, String eventID,
                                 MessageType messageTypeParams, MessageState messageStateParameter,
                                 EncryptionVersion encryptionVersion) {
        super(originatorId, text, timeStamp, dialogId, eventID, encryptionVersion);
        this.messageType = messageTypeParams;
        this.messageState = messageStateParameter;
    }

    /**
     * Only SYSTEM_RESOLVED and SYSTEM_DIALOG_RESOLVED rows can be hidden, and only from someone
     * other than the originator. For example, authId "a" with originatorId "b" gives true.
     * TextUtils.equals treats two nulls as equal, so two nulls give false.
     */
    public boolean isHiddenFrom(String authId) {
        return (this.messageType == MessageType.SYSTEM_RESOLVED ||
                this.messageType == MessageType.SYSTEM_DIALOG_RESOLVED)
                && !TextUtils.equals(authId, this.originatorId);

    }

    @Override
    public String toString() {
        // lastUpdate is printed as the row id.
        return "[MessageRowId " + lastUpdate + "\n" + super.toString() + "\nMessageType " + messageType + "\nMessageState " + messageState + "]";
    }
}
