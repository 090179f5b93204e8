package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.selvenia.v9.R;

import java.util.List;

import app.velderio.ui.OutrightBetTypeViewHolder;
import app.velderio.ui.OutrightSelectionAdapter;
import jalvedor.OutrightDetailsHost;

/**
 * The outright screen's list: one row per market line (bet type), titled with the bet type's name, over the
 * line's selections (an OutrightSelectionAdapter that reports taps to the screen and shows the competition's logo).
 */
public final class BetOddsState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OutrightDetailsHost bridge;
    public final List<MarketLine> marketLines;
    public final int competitionId;

    public BetOddsState(OutrightDetailsHost bridge, List<MarketLine> marketLines, int competitionId) {
        this.bridge = bridge;
        this.marketLines = marketLines;
        this.competitionId = competitionId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_outright_bet_type, parent, false);
        return new OutrightBetTypeViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OutrightBetTypeViewHolder row = (OutrightBetTypeViewHolder) holder;
        MarketLine marketLine = marketLines.get(position);
        row.betTypeText.setText(marketLine.getBetTypeName());
        row.outrightList.setLayoutManager(new LinearLayoutManager(row.itemView.getContext()));
        row.outrightList.setAdapter(new OutrightSelectionAdapter(bridge, marketLine.getWagerSelections(), competitionId));
    }

    @Override
    public int getItemCount() {
        return marketLines.size();
    }
}
