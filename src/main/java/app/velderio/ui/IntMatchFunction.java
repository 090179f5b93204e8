/*
 * Kotlin one-argument function that returns whether an integer equals a fixed target; invoke
 * unboxes a Number argument and passes it to matches.
 */
package app.velderio.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntMatchFunction extends Lambda implements Function1 {
    public final int variant;
    public final int target;

    /**
     * The first argument is stored as target and the second as variant; every variant gives the
     * same equality test.
     */
    public IntMatchFunction(int i, int i2) {
        super(1);
        this.variant = i2;
        this.target = i;
    }

    public final Boolean matches(int i) {
        boolean matched = false;
        switch (this.variant) {
            case 0:
                return i == this.target ? true : matched;
            case 1:
                return i == this.target ? true : matched;
            default:
                return i == this.target ? true : matched;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.variant) {
            // A non-Number argument throws ClassCastException at this cast.
            case 0 -> matches(((Number) obj).intValue());
            case 1 -> matches(((Number) obj).intValue());
            default -> matches(((Number) obj).intValue());
        };
    }
}
