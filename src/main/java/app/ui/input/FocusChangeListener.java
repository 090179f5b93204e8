/*
 * Runs one of two focus reactions for an input view, chosen by mode. It either fires a callback
 * when focus disagrees with the view's hasPendingFocus flag, or closes the picker when focus
 * leaves. PickerClickListener flips that same flag on each click, so the two listeners keep the
 * picker and focus in step.
 */
package app.ui.input;

import android.view.View;

import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.v9picker.V9PickerView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    // 0: target is a focus callback; otherwise target is the picker hidden on focus loss
    public final int mode;
    public final V9InputView inputView;
    public final Object target;

    public FocusChangeListener(V9InputView v9InputView, Object target, int mode) {
        this.mode = mode;
        this.inputView = v9InputView;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Object target = this.target;
        V9InputView v9InputView = this.inputView;
        switch (this.mode) {
            case 0: {
                kotlin.jvm.functions.Function0 focusCallback = (kotlin.jvm.functions.Function0) target;
                int defaultIndex = V9InputView.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v9InputView, "this$0");
                // The callback fires only on a mismatch. With the flag false, gaining focus fires
                // it and losing focus does not; with the flag true it is the reverse. A null
                // callback is skipped.
                if (hasFocus != v9InputView.hasPendingFocus && focusCallback != null) {
                    focusCallback.invoke();
                }
                return;
            }
            default: {
                View view = (V9PickerView) target;
                int defaultIndex = V9InputView.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v9InputView, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$v9PickerView");
                // Clearing the flag here means the next picker click opens it again. Gaining focus
                // changes nothing.
                if (!hasFocus) {
                    v9InputView.hasPendingFocus = false;
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            }
        }
    }
}
