/*
 * Caches the views of one sport-type row: its container layout, an icon, a name text and a count
 * text. All four are found by id once in the constructor. Each lookup throws if the layout lacks
 * that id, so a mismatched layout fails as the holder is built rather than during binding.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.selvenia.v9.R;

public final class SportTypeViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final SportTypeAdapter adapter;
    public final ConstraintLayout sportTypeLayout;
    public final ImageView sportIcon;
    public final TextView sportNameText;
    public final TextView sportCountText;

    public SportTypeViewHolder(SportTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Lookups search the view handed to super, so these children belong to the same inflated
        // layout as itemView.
        View sportTypeView = view.findViewById(R.id.clSportType);
        Intrinsics.checkNotNullExpressionValue(sportTypeView, "view.findViewById(R.id.clSportType)");
        sportTypeLayout = (ConstraintLayout) sportTypeView;
        View iconView = view.findViewById(R.id.ivSportIcons);
        Intrinsics.checkNotNullExpressionValue(iconView, "view.findViewById(R.id.ivSportIcons)");
        sportIcon = (ImageView) iconView;
        View nameView = view.findViewById(R.id.tvSportName);
        Intrinsics.checkNotNullExpressionValue(nameView, "view.findViewById(R.id.tvSportName)");
        sportNameText = (TextView) nameView;
        View countView = view.findViewById(R.id.tvSportCount);
        Intrinsics.checkNotNullExpressionValue(countView, "view.findViewById(R.id.tvSportCount)");
        sportCountText = (TextView) countView;
    }
}
