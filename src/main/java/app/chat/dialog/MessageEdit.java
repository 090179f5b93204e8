/*
 * Originator subclass that adds a label and an encryption version. Its second constructor copies
 * another Originator's identity and profile fields.
 */
package app.chat.dialog;

import android.text.TextUtils;

import conversation.Originator;
import app.util2.EncryptionVersion;

public final class MessageEdit extends Originator {
    public String label;
    public EncryptionVersion encryptVersion;

    public MessageEdit(String firstName, String lastName, int role) {
        super(firstName, lastName, role);
    }

    public MessageEdit(Originator viewHolder) {
        super(viewHolder.firstName, viewHolder.lastName, viewHolder.role);
        this.userId = viewHolder.userId;
        setAvatarUrl(viewHolder.avatarUrl);
        // A background URI that is null, empty or the literal text "null" in any case is stored as
        // an empty string. For example, "NULL" becomes "".
        this.backgroundImageUri = TextUtils.isEmpty(viewHolder.backgroundImageUri) || viewHolder.backgroundImageUri.equalsIgnoreCase("null") ? "" : viewHolder.backgroundImageUri;
        this.description = viewHolder.description;
        this.timestamp = viewHolder.timestamp;
        this.privateData = viewHolder.privateData;
    }
}
