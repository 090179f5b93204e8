/*
 * Holds the score TextView of one set-result row and the adapter that created it; onBindViewHolder
 * reads colours and the selected position through that adapter.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class SetScoreViewHolder extends RecyclerView.ViewHolder {
    public final SetScoresAdapter adapter;
    public final TextView scoreView;

    public SetScoreViewHolder(SetScoresAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The check throws if the layout lacks tvSetScore, so a missing view fails when the holder
        // is created.
        View findViewById = view.findViewById(R.id.tvSetScore);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvSetScore)");
        this.scoreView = (TextView) findViewById;
    }
}
