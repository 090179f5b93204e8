package chat.message;

/**
 * Content of a message the consumer publishes (text, url, file, form, form submission): its type code, the text it
 * shows and the payload sent as the publish event's message.
 */
public abstract class PublishMessage {
    public abstract int getType();

    public abstract String getPreviewText();

    public abstract Object getPayload();

    /** The text a message shows for its content; null reads as "". */
    public static String toPreview(String text) {
        return text == null ? "" : text;
    }
}
