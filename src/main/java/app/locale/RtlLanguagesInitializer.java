package app.locale;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Builds RtlLanguages' set: the language codes written right to left (LocaleAwareActivity lays the window out right
 * to left for them). Old and new codes of the same language are both listed (he/iw, yi/ji).
 */
public final class RtlLanguagesInitializer implements Function0<Set<String>> {
    public static final RtlLanguagesInitializer INSTANCE = new RtlLanguagesInitializer();

    private RtlLanguagesInitializer() {
    }

    @Override
    public Set<String> invoke() {
        return new HashSet<>(Arrays.asList("ar", "fa", "he", "iw", "ur", "ps", "sd", "ug", "yi", "ji", "dv", "ckb"));
    }
}
