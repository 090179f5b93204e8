/*
 * Works in one of two modes fixed by the constructor: market lines, or a market's general options.
 * The fields of the mode not in use are left null or 0. Every branch tests betOptions != null, so
 * onCreateViewHolder, onBindViewHolder and getItemCount agree on the mode, the row layout and
 * which list is counted. Only one view type is used, so the holder class follows from the mode
 * alone.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.selvenia.v9.R;

import java.util.List;

import app.lobby.events.EventOutrightViewHolder;
import app.lobby.events.OutrightDetailedBridge;
import app.velderio.ui.OutrightBetTypeViewHolder;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import app.velderio.ui.OutrightSelectionAdapter;
import jalvedor.OutrightDetailsHost;

/**
 * The outright screen's list: one row per market line (bet type), titled with the bet type's name, over the
 * line's selections (an OutrightSelectionAdapter that reports taps to the screen and shows the competition's logo).
 * Built with a market's general options instead (BetSectionAdapter's outright sections), it lists those options: name,
 * price, and the lock icon in place of the price while the option is locked.
 */
public final class BetOddsState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OutrightDetailsHost bridge;
    public final List<MarketLine> marketLines;
    public final int competitionId;
    public final OutrightDetailedBridge generalBridge;
    public final List<GeneralBetOption> betOptions;
    public final String optionName;
    public final int marketId;

    public BetOddsState(OutrightDetailsHost bridge, List<MarketLine> marketLines, int competitionId) {
        this.bridge = bridge;
        this.marketLines = marketLines;
        this.competitionId = competitionId;
        this.generalBridge = null;
        this.betOptions = null;
        this.optionName = null;
        this.marketId = 0;
    }

    /**
     * Option mode takes effect only when betOptions is non-null, since that is the test each
     * method uses.
     */
    public BetOddsState(OutrightDetailedBridge bridge, List<GeneralBetOption> betOptions, String optionName, int marketId) {
        this.bridge = null;
        this.marketLines = null;
        this.competitionId = 0;
        this.generalBridge = bridge;
        this.betOptions = betOptions;
        this.optionName = optionName;
        this.marketId = marketId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (betOptions != null) {
            return new EventOutrightViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_outright_detailed, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_outright_bet_type, parent, false);
        return new OutrightBetTypeViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (betOptions != null) {
            // This cast holds because onCreateViewHolder made an EventOutrightViewHolder under the
            // same test.
            EventOutrightViewHolder optionRow = (EventOutrightViewHolder) holder;
            GeneralBetOption option = betOptions.get(position);
            optionRow.eventNameText.setText(option.getDisplayName());
            optionRow.eventPriceText.setText(option.getDisplayOdds());
            // Both views are set on every bind, since a recycled row keeps the visibility of the
            // option it showed before. A locked option hides its price and shows the lock, and an
            // unlocked one does the reverse.
            optionRow.eventPriceText.setVisibility(option.getBetLocked() ? View.GONE : View.VISIBLE);
            optionRow.lockIcon.setVisibility(option.getBetLocked() ? View.VISIBLE : View.GONE);
            return;
        }
        OutrightBetTypeViewHolder row = (OutrightBetTypeViewHolder) holder;
        MarketLine marketLine = marketLines.get(position);
        row.betTypeText.setText(marketLine.getBetTypeName());
        // A new layout manager and nested adapter are made on each bind, so a recycled row shows
        // this line's wager selections, with the screen's bridge and competition id passed
        // through.
        row.outrightList.setLayoutManager(new LinearLayoutManager(row.itemView.getContext()));
        row.outrightList.setAdapter(new OutrightSelectionAdapter(bridge, marketLine.getWagerSelections(), competitionId));
    }

    @Override
    public int getItemCount() {
        return betOptions != null ? betOptions.size() : marketLines.size();
    }
}
