/*
 * RefreshWrapperLayout around a view that adds only the ItemMarker interface.
 */
package app.ui.scroll;

import android.view.View;

import api.ItemMarker;
import app.ui.refresh.RefreshWrapperLayout;

public final class PrimaryViewHolder extends RefreshWrapperLayout implements ItemMarker {
    public PrimaryViewHolder(View view) {
        super(view);
    }
}
