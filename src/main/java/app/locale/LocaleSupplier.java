/*
 * A Kotlin Function0 whose result depends on index. Indices 0 to 10 build a fresh Locale on each
 * call, 11 yields the remove-parameters label, and every other index yields the
 * clear-parameter-stack label. The two static instances use 11 and 12, so they supply labels only.
 */
package app.locale;

import java.util.Locale;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LocaleSupplier extends Lambda implements Function0 {
    public static final LocaleSupplier REMOVE_PARAMETERS_LABEL = new LocaleSupplier(11);
    public static final LocaleSupplier CLEAR_PARAMETERS_LABEL = new LocaleSupplier(12);
    public final int index;

    /**
     * Each index from 0 to 9 maps to its own language and country pair. Index 10, and any index
     * outside 0 to 9, falls through to default and yields zu_ZA.
     */
    public final Locale createLocale() {
        switch (this.index) {
            case 0:
                return new Locale("ru", "RU");
            case 1:
                return new Locale("sk", "SK");
            case 2:
                return new Locale("sl", "SI");
            case 3:
                return new Locale("es", "ES");
            case 4:
                return new Locale("sv", "SE");
            case 5:
                return new Locale("th", "TH");
            case 6:
                return new Locale("tr", "TR");
            case 7:
                return new Locale("uk", "UA");
            case 8:
                return new Locale("ur", "IN");
            case 9:
                return new Locale("vi", "VN");
            default:
                return new Locale("zu", "ZA");
        }
    }

    // Indices 0-10 supply a locale; any other index supplies a parameter-stack label.
    @Override
    public final Object invoke() {
        // This default label is kept for every index that reaches the label branches except 11,
        // for example 12 or -1.
        String label = "| clear parameter stack";
        int i = this.index;
        switch (i) {
            case 0:
                return createLocale();
            case 1:
                return createLocale();
            case 2:
                return createLocale();
            case 3:
                return createLocale();
            case 4:
                return createLocale();
            case 5:
                return createLocale();
            case 6:
                return createLocale();
            case 7:
                return createLocale();
            case 8:
                return createLocale();
            case 9:
                return createLocale();
            case 10:
                return createLocale();
            case 11:
                // The inner switch tests i again; in this branch i is 11, so label becomes the
                // remove-parameters text.
                switch (i) {
                    case 11:
                        label = "| remove parameters from stack";
                        break;
                    default:
                        break;
                }
                return label;
            default:
                // In this branch i is never 11, so the inner switch leaves label as the
                // clear-parameter-stack text.
                switch (i) {
                    case 11:
                        label = "| remove parameters from stack";
                        break;
                    default:
                        break;
                }
                return label;
        }
    }

    public LocaleSupplier(int i) {
        // Arity 0 passed to Lambda matches Function0.
        super(0);
        this.index = i;
    }
}
