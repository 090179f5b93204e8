package app.locale;

import runtime.LazyValue;

public abstract class RtlLanguages {

    public static final LazyValue rtlLanguages;

    static {
        RtlLanguagesInitializer initializer = RtlLanguagesInitializer.INSTANCE;
        // The language set is built on the first getValue call, not when the class loads.
        rtlLanguages = new LazyValue(initializer);
    }
}
