/*
 * A text message that behaves exactly like TextPublishMessage except for the type code it reports.
 */
package chat.message;

public final class ExtendedTextPublishMessage extends TextPublishMessage {
    public ExtendedTextPublishMessage(String text) {
        super(text);
    }

    @Override
    public int getType() {
        return 6;
    }
}
