/*
 * Keeps a Context and a process-wide current language that starts as English; the language is
 * static, so every holder shares it.
 */
package app.popup;

import android.content.Context;

import language2.LanguageType;

public final class LocaleHolder {

    public final Context context;
    public static LanguageType language = LanguageType.ENGLISH;

    public LocaleHolder(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
