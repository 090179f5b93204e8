/*
 * Holds the views of a row that has a bet-type label and a nested list of options, and keeps a
 * reference to the BetSectionAdapter that created it.
 */
package app.lobby.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class OutrightHolder extends RecyclerView.ViewHolder {
    public final BetSectionAdapter adapter;
    public final TextView betTypeText;
    public final RecyclerView optionsList;

    public OutrightHolder(BetSectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Both views are looked up once and checked for null here, so a layout missing either id
        // fails when the holder is built rather than at bind time.
        View findViewById = view.findViewById(R.id.tvOutrightBetType);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvOutrightBetType)");
        this.betTypeText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.rvOutright);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.rvOutright)");
        this.optionsList = (RecyclerView) findViewById2;
    }
}
