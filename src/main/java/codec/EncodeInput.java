package codec;

/**
 * A consumer's message as the messaging SDK sends it: the text kept in the message database, the
 * text published to the server, and, when masking hid part of it, the system notice shown after it.
 * Without masking both texts are the message itself.
 */
public final class EncodeInput {
    /** The text stored in the message database (and shown in the list). */
    public String text;
    /** The text published to the server. */
    public String originalText;
    /** The system notice added after a masked message, or null. */
    public final String maskedNotice;
    public final boolean masked;

    public EncodeInput(String text, String originalText, String maskedNotice, boolean masked) {
        this.text = text;
        this.originalText = originalText;
        this.maskedNotice = maskedNotice;
        this.masked = masked;
    }
}
