/*
 * Row click handler for the selected-bet adapter. Both type codes act the same way: once the
 * adapter is initialized, a click hides the keyboard and then runs the adapter's single-click
 * callback. Clicks before initialization are ignored.
 */
package app.jalvedor.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.util.UiHelper;

public final class ToggleClickListener implements View.OnClickListener {
    public final int type;
    public final SelectedBetAdapter adapter;

    public ToggleClickListener(SelectedBetAdapter selectedBetAdapter, int i) {
        this.type = i;
        this.adapter = selectedBetAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.type;
        SelectedBetAdapter adapter = this.adapter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Clicks that arrive before the adapter is initialized are dropped without any
                // effect.
                if (adapter.initialized) {
                    // The keyboard is hidden before the callback runs, so any screen the callback
                    // opens starts with the keyboard closed.
                    UiHelper.hideKeyboard();
                    adapter.singleClickListener.invoke();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                if (adapter.initialized) {
                    UiHelper.hideKeyboard();
                    adapter.singleClickListener.invoke();
                    return;
                }
                return;
        }
    }
}
