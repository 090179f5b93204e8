/*
 * Holds the three text views of one bet-combo row, found once when the holder is created so
 * binding code can set them without further lookups. Each lookup is null-checked and throws at
 * construction if the layout lacks that id.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class ComboViewHolder extends RecyclerView.ViewHolder {
    public final PlacedBetAdapter adapter;
    public final TextView comboNameText;
    public final TextView numberOfBetsText;
    public final TextView totalAmountText;

    public ComboViewHolder(final PlacedBetAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        // Lookups search the same view handed to super, so these children belong to this holder's
        // itemView.
        View nameView = view.findViewById(R.id.tvBetComboName);
        Intrinsics.checkNotNullExpressionValue(nameView, "view.findViewById(R.id.tvBetComboName)");
        comboNameText = (TextView) nameView;
        View countView = view.findViewById(R.id.tvNumberOfBet);
        Intrinsics.checkNotNullExpressionValue(countView, "view.findViewById(R.id.tvNumberOfBet)");
        numberOfBetsText = (TextView) countView;
        View amountView = view.findViewById(R.id.tvBetComboTotalAmount);
        Intrinsics.checkNotNullExpressionValue(amountView, "view.findViewById(R.id.tvBetComboTotalAmount)");
        totalAmountText = (TextView) amountView;
    }
}
