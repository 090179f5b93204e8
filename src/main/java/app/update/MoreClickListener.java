/*
 * Forwards every click on the view it is attached to into the fragment's onMoreClicked; the
 * fragment is its only state.
 */
package app.update;

import android.view.View;

import com.v9.app.common.ui.versionupdate.VersionUpdateFragment;

public final class MoreClickListener implements View.OnClickListener {
    public final VersionUpdateFragment fragment;

    public MoreClickListener(VersionUpdateFragment versionUpdateFragment) {
        this.fragment = versionUpdateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.onMoreClicked();
    }
}
