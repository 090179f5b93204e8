/*
 * Holds the set of language codes that get right-to-left layout; RtlLanguagesInitializer builds it
 * on the first getValue call.
 */
package app.locale;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class RtlLanguages {

    public static final Lazy rtlLanguages;

    static {
        RtlLanguagesInitializer initializer = RtlLanguagesInitializer.INSTANCE;
        rtlLanguages = LazyKt.lazy(initializer);
    }
}
