/*
 * A protobuf lite builder seeded with the default DialogSaveTask instance.
 */
package messages;

import com.google.protobuf.GeneratedMessageLite;

public final class DefaultMessage extends GeneratedMessageLite.Builder {
    public DefaultMessage() {
        super(DialogSaveTask.getDefaultInstance());
    }
}
