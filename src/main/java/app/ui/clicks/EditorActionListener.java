package app.ui.clicks;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.v9.app.common.view.V9InputView;
import kotlin.jvm.functions.Function0;

/** Editor action listener that dispatches to one of several targets, chosen by index. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int id;
    public final Object target;

    public EditorActionListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // this.id picks the target kind, and target must be of the matching type or
        // the cast throws.
        switch (this.id) {
            case 0:
                int i = CaptionPreviewFragment.EDITOR_ID;
                // Other actions than send are not consumed and fall to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    ((CaptionPreviewFragment) this.target).startUpload();
                    return true;
                }
                return false;
            default:
                int i3 = V9InputView.DEFAULT_INDEX;
                Function0 function0 = (Function0) this.target;
                // Fails fast if no callback was supplied.
                Intrinsics.checkNotNullParameter(function0, "$onDoneClick");
                // On the done action the callback runs, but false still lets default handling
                // continue.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    function0.invoke();
                }
                return false;
        }
    }
}
