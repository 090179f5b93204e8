/*
 * Kotlin one-argument callback that copies a non-null string into the V9InputView it was built
 * with, calling setInputText with false as the second argument.
 */
package app.auth.verification;

import com.v9.app.common.view.V9InputView;

public final class InputViewTextUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final V9InputView view;

    public InputViewTextUpdater(V9InputView v9InputView) {
        super(1);
        this.view = v9InputView;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        // An empty string is ignored and never clears text already in the view; a null string
        // throws in the check above.
        if (str.length() > 0) {
            V9InputView v9InputView = this.view;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v9InputView, "invoke");
            int i2 = V9InputView.DEFAULT_INDEX;
            v9InputView.setInputText(str, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
