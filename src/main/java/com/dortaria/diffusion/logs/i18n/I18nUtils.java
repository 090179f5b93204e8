package com.dortaria.diffusion.logs.i18n;

import net.jcip.annotations.ThreadSafe;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/**
 * Utilities for I18N logging.
 *
 */
@ThreadSafe
public final class I18nUtils {

    /**
     * Suffix used to lookup ID from resource file.
     */
    public static final String ID_SUFFIX = ".ID";

    /**
     * Location of bundles.
     */
    public static final String DIFFUSION_RESOURCES = I18nUtils.class.getPackage().getName() + ".messages";

    /**
     * Disable constructor.
     */
    private I18nUtils() {
    }

    /**
     * Obtain translation and format if needed. Include format arguments (if any) as array.
     *
     * @param code key of the message to be translated and formatted.
     * @param args arguments for use with message formatting.
     */
    public static I18nLogger.Translation formatMessage(String code, Object... args) {
        final I18nLogger.Translation translation = I18nLogger.translate(code);
        // With no arguments the cached translation is returned as it is, so placeholders stay
        // unformatted.
        if (args.length == 0) {
            return translation;
        } else {
            final FormattingTuple formattingTuple = MessageFormatter.arrayFormat(translation.getText(), args);
            // MessageFormatter treats a trailing Throwable argument with no placeholder left for
            // it as an exception rather than as text; this is rejected because a Translation
            // cannot carry it.
            if (formattingTuple.getThrowable() != null) {
                throw new IllegalArgumentException("Trailing throwable not supported");
            } else {
                // A new Translation is built for each call and the formatted text is never cached.
                return translation.withText(formattingTuple.getMessage());
            }
        }
    }
}
