package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the member chose, kept across restarts and laid on the app's contexts: LocaleAwareActivity and
 * BaseLocaleApplication wrap their contexts with it, BaseFragment.updateLanguageResource sets it before recreating
 * the activity, ChangeLanguageUseCase sets it and takes a context in the new language.
 */
public final class LocaleHelper {
    private static final String PREFERENCES = "app.locale";
    private static final String KEY_LANGUAGE_TAG = "language_tag";

    /** Whether contexts get the chosen locale; while false, wrap leaves them as they are. */
    public static boolean enabled = true;

    private LocaleHelper() {
    }

    /** A context on the chosen locale (which also becomes the default one); the context itself when none is chosen. */
    public static Context wrap(Context context) {
        Locale locale = chosenLocale(context);
        if (!enabled || locale == null) {
            return context;
        }
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    /** Keeps the locale and applies it to the default locale and to the context's resources at once. */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_LANGUAGE_TAG, locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Sets the locale and gives a context that reads resources in it. */
    public static Context updateLocale(Context context, Locale locale) {
        setLocale(context, locale);
        return wrap(context);
    }

    /** The locale set last, or null when the member never chose one. */
    private static Locale chosenLocale(Context context) {
        String tag = prefs(context).getString(KEY_LANGUAGE_TAG, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
