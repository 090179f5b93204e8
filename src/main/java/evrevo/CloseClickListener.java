/*
 * Closes the appointment scheduler when its close button is tapped, by calling the fragment's
 * closeScheduler.
 */
package evrevo;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final EvreVoFragment fragment;

    public CloseClickListener(EvreVoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = EvreVoFragment.DEFAULT_INDEX;
        this.fragment.closeScheduler();
    }
}
