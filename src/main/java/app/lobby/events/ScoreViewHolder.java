/*
 * Holds the display-name, score and bet-amount labels of one row, together with the BetOddsState
 * that created the holder.
 */
package app.lobby.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import app.ui.click.BetOddsState;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    public final BetOddsState owner;
    public final TextView displayNameText;
    public final TextView scoreText;
    public final TextView betAmountText;

    /**
     * Each lookup is null-checked, so a layout missing any of the three ids fails at construction.
     */
    public ScoreViewHolder(BetOddsState owner, View view) {
        super(view);
        this.owner = owner;
        View found = view.findViewById(R.id.tvDisplayName);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvDisplayName)");
        this.displayNameText = (TextView) found;
        found = view.findViewById(R.id.tvScore);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvScore)");
        this.scoreText = (TextView) found;
        found = view.findViewById(R.id.tvBetAmount);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvBetAmount)");
        this.betAmountText = (TextView) found;
    }
}
