package accounts;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import codec.EncodeInput;

/**
 * The consumer's message encoding for a brand (AppComponent.getConsumer): whether the consumer is
 * authenticated, and the two masking notices the conversation screen sets (platform: real-time masked,
 * sdkVersion: client-only masked). The masking rules themselves (which patterns are hidden, with which
 * character) are lost: not in the tree; the rule list is empty, so every message passes
 * unmasked, stored and published as written.
 */
public final class ConsumerProfile {
    /** Masking patterns; lost: not in the tree. */
    public static final List<Pattern> MASKING_RULES = Collections.emptyList();

    public final boolean authenticated;
    public final String realTimeMaskedNotice;
    public final String clientOnlyMaskedNotice;

    public ConsumerProfile(boolean authenticated, String realTimeMaskedNotice, String clientOnlyMaskedNotice) {
        this.authenticated = authenticated;
        this.realTimeMaskedNotice = realTimeMaskedNotice;
        this.clientOnlyMaskedNotice = clientOnlyMaskedNotice;
    }

    /** The message as stored and as published; with no masking rule it is the text itself both ways. */
    public EncodeInput encodeMessage(String text, boolean publish) {
        return new EncodeInput(text, text, null, false);
    }
}
