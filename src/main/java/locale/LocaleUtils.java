package locale;

import android.content.Context;

import java.util.Locale;

/** The locale a context's resources are configured with (its first one). */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
