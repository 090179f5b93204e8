/*
 * Base for chat messages that keeps dialog and event ids, sender, time and server sequence. The
 * text passed in is decrypted at construction with the given encryption version, and message holds
 * the decrypted result.
 */
package message;

import androidx.annotation.NonNull;

import app.crypto.Decryptor;

import app.util2.EncryptionVersion;

public abstract  class  Message2 {
    public String dialogId;

    public String eventId;
    public String message;
    public final long timeStamp;
    /**
     * Stays -1 unless a sequence is assigned.
     */
    public int serverSequence =-1;
    public String contentType = "text/plain";
    public final String originatorId;

    public String author;
    public long lastUpdate;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Message ").append(message);
        builder.append('\n').append("Dialog id ").append(dialogId);
        builder.append('\n').append("TimeStamp ").append(timeStamp);
        builder.append('\n').append("EventId ").append(eventId);
        builder.append('\n').append("ServerSequence ").append(serverSequence);
        builder.append('\n').append("OriginatorId ").append(originatorId);

        return builder.toString();
    }

    public Message2(@NonNull String originatorId, @NonNull String message,
                    long timeStamp,
                    @NonNull String dialogId,
                    @NonNull String eventId,
                    @NonNull EncryptionVersion encryptionVersion) {
        this.originatorId = originatorId;
        this.message = Decryptor.decrypt(encryptionVersion, message);
        this.timeStamp = timeStamp;
        this.dialogId = dialogId;
        this.eventId = eventId;
    }
}
