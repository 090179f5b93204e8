package locale;

import java.util.Locale;

/**
 * The messaging SDK's language (sent with forms and analytics events): the language of the app's current locale, or
 * the one the conversation screen took from its configuration when attached (with its locale and country).
 */
public final class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();
    public String country;
    public Locale locale = Locale.getDefault();
    public String language;

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return language != null ? language : Locale.getDefault().getLanguage();
    }
}
