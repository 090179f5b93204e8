/*
 * Single-method callback that receives the view that was shown.
 */
package app.ui.callback;

import android.view.View;

public interface ViewCallback {
    void onViewShown(View view);
}
