/*
 * Click listener that passes each clicked view to the handler's onViewShown; the handler must be
 * set before any click.
 */
package app.databinding;

import androidx.annotation.Nullable;

import app.ui.callback.ViewCallback;

public final class MatchDetailClickListener implements android.view.View.OnClickListener {
    public ViewCallback handler;

    @Override
    public void onClick(@Nullable android.view.View view) {
        this.handler.onViewShown(view);
    }
}
