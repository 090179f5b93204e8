/*
 * A plain text message: null becomes an empty string and other text is trimmed. Preview and
 * payload are final, so subclasses can change only the type code.
 */
package chat.message;


public class TextPublishMessage extends PublishMessage {
    public final String text;

    public TextPublishMessage(String text) {
        this.text = text == null ? "" : text.trim();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public final String getPreviewText() {
        return PublishMessage.toPreview(text);
    }

    @Override
    public final Object getPayload() {
        return text;
    }
}
