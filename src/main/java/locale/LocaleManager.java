package locale;

import java.util.Locale;

/**
 * The messaging SDK's language (sent with forms and analytics events): the language of the app's current locale.
 */
public final class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();
    /** The locale of the conversation screen's configuration (set when it attaches); the default locale before. */
    public Locale locale = Locale.getDefault();

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
