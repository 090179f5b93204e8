/*
 * Turns a two-argument Kotlin function into a Comparator. compare passes both objects to the
 * function and uses the int value of the Number it returns. kind picks between two branches that
 * run the same null check.
 */
package app.velderio.ui;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComparatorWrapper implements Comparator {

    public final int kind;
    public final Function2 function;

    public ComparatorWrapper(Function2 function, int fix) {
        this.kind = fix;
        this.function = function;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (kind == 0) {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
        } else {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
        }
        // The result only has to be a Number: a function that returns 2L gives 2, and one that
        // returns 2.7 gives 2.
        return ((Number)function.invoke(a, b)).intValue();
    }
}
