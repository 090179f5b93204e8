/*
 * RefreshWrapperLayout around a view that adds only the ItemMarkerAlt interface.
 */
package app.ui.scroll;

import android.view.View;

import api.ItemMarkerAlt;
import app.ui.refresh.RefreshWrapperLayout;

public final class SecondaryViewHolder extends RefreshWrapperLayout implements ItemMarkerAlt {
    public SecondaryViewHolder(View view) {
        super(view);
    }
}
