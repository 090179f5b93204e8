/*
 * Keeps the bet-type name label of one list row so the adapter can set its text without searching
 * the view tree again. The lookup runs once in the constructor. A missing id makes the null check
 * throw.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class BetTypeViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final BetTypeAdapter adapter;
    public final TextView betTypeNameText;

    public BetTypeViewHolder(BetTypeAdapter betTypeAdapter, View view) {
        super(view);
        this.adapter = betTypeAdapter;
        View betTypeNameView = view.findViewById(R.id.betTypeName);
        Intrinsics.checkNotNullExpressionValue(betTypeNameView, "view.findViewById(R.id.betTypeName)");
        this.betTypeNameText = (TextView) betTypeNameView;
    }
}
