package jalvedor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup;
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetInfo;
import com.selvenia.v9.R;

import app.sbk.util2.OddsFormatter;
import app.util.ProductCategory;

/**
 * The placed bets of a parlay in the success and danger dialogs (BetSuccessDialog after the selection rows,
 * GeneralBetDangerDialog alone): one row per placed bet of the group, in the parlay's placed-bet row
 * (n8sbk_item_parlay_placed_bet) as the IM slip shows its combos: the bet's name, its number of combinations and
 * its stake for all of them (a combo of 0 counts as one) with the currency symbol. Empty until the dialog sets
 * the group.
 */
public final class PlacedBetGroupAdapter extends RecyclerView.Adapter<PlacedBetGroupAdapter.RowHolder> {
    public final ProductCategory provider;
    public final int selectionCount;
    public final String currencySymbol;
    public GeneralPlacedBetGroup placedBetGroup;

    public PlacedBetGroupAdapter(ProductCategory provider, int selectionCount, String currencySymbol) {
        this.provider = provider;
        this.selectionCount = selectionCount;
        this.currencySymbol = currencySymbol;
    }

    @Override
    public int getItemCount() {
        return placedBetGroup == null ? 0 : placedBetGroup.getBetInfoList().size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_parlay_placed_bet, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        GeneralPlacedBetInfo info = placedBetGroup.getBetInfoList().get(position);
        int combo = Math.max(info.getCombo(), 1);
        holder.nameText.setText(info.getDisplayName());
        holder.countText.setText(String.format("(%s %s)", combo, holder.itemView.getContext().getString(R.string.n8sbk_num_of_combo)));
        holder.amountText.setText(String.format("%s%s", currencySymbol, OddsFormatter.formatAmount(info.getBetAmount() * combo)));
    }

    /** One placed-bet row: name, number of combinations, total stake. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView countText;
        public final TextView amountText;

        public RowHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvBetComboName);
            countText = view.findViewById(R.id.tvNumberOfBet);
            amountText = view.findViewById(R.id.tvBetComboTotalAmount);
        }
    }
}
