/*
 * Per-activity locale bookkeeping: delegate starts null and is filled on the first getDelegate
 * call, while locale starts as the default locale at construction.
 */
package app.locale;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleState {

    public AppCompatDelegate delegate;

    public Locale locale;

    public LocaleState() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        this.locale = locale;
    }
}
