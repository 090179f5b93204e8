/*
 * Click listener that forwards each click, with the clicked view, to the handler's onViewShown;
 * the handler must already be set.
 */
package app.databinding;

import androidx.annotation.Nullable;

import app.ui.callback.ViewCallback;

public final class JalveDorClickListener implements android.view.View.OnClickListener {
    public ViewCallback handler;

    @Override
    public void onClick(@Nullable android.view.View view) {
        this.handler.onViewShown(view);
    }
}
