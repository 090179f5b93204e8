/*
 * Passes each clicked view to value.onViewShown, so value must be assigned before any click
 * arrives.
 */
package app.databinding;

import app.ui.callback.ViewCallback;

public final class ActionClickListener implements android.view.View.OnClickListener{
    public ViewCallback value;
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onViewShown(arg0);
    }
}
