/*
 * Shows a list of special bet options, each as a single-selection cell with price, name, lock icon
 * and odds-change arrows. specialOptions drives the row count, item ids and cell content, while
 * selectedOptions holds known states of the same selections so onBindViewHolder can pass an
 * earlier option to OddsChangeBinder for comparison. One main-looper Handler per
 * market-and-selection key is kept in handlers and reused across binds, and each cell's tap goes
 * to a BetOptionClickListener2 built with the option, adapter, special and position.
 */
package app.lobby.events;

import android.util.TypedValue;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralOddsLottie;
import com.n8.sbk.model.sbkmodel.GeneralSpecialBetOption;
import com.selvenia.v9.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import app.jalvedor.net.CommonUtils2;
import kotlin.jvm.internal.Intrinsics;
import app.util.Views;

public final class SpecialOddsAdapter extends RecyclerView.Adapter {
    /**
     * Both lists start as Kotlin's immutable EmptyList, so the adapter shows zero rows until
     * specialOptions is replaced; adding to the initial value throws, so assign a new list
     * instead.
     */
    public List specialOptions = EmptyList.INSTANCE;
    public List selectedOptions = EmptyList.INSTANCE;
    /**
     * When false, each bind sets both texts to 12sp; when true no size is set, so a holder once
     * bound with false keeps 12sp after the flag turns true.
     */
    public boolean smallText = true;
    /**
     * Keyed by marketId-selectionId, for example market 5 and selection 12 give "5-12"; the bind
     * path here only adds entries and never removes them.
     */
    public final LinkedHashMap handlers = new LinkedHashMap();
    public DetailMarker callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = CommonUtils2.inflateView(viewGroup, "parent", R.layout.n8sbk_item_general_detail_single, null);
        inflateView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MarketViewHolder(this, inflateView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MarketViewHolder marketViewHolder = (MarketViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(marketViewHolder, "holder");
        GeneralSpecialBetOption generalSpecialBetOption = (GeneralSpecialBetOption) this.specialOptions.get(i);
        Intrinsics.checkNotNullParameter(generalSpecialBetOption, "special");
        GeneralBetOption betOption = generalSpecialBetOption.getBetOption();
        SpecialOddsAdapter owner = marketViewHolder.adapter;
        // Look up the previously known state of this selection to animate odds changes
        Iterator it = owner.selectedOptions.iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            GeneralSpecialBetOption generalSpecialBetOption2 = (GeneralSpecialBetOption) match;
            // A match needs both the same market id and the same selection id; the first match
            // wins, and with no match the earlier option passed to OddsChangeBinder is null.
            if (generalSpecialBetOption2.getMarketId() == betOption.getMarketId() && generalSpecialBetOption2.getBetOption().getSelectionId() == betOption.getSelectionId()) {
                break;
            }
        }
        GeneralSpecialBetOption generalSpecialBetOption3 = (GeneralSpecialBetOption) match;
        GeneralBetOption betOption2 = generalSpecialBetOption3 != null ? generalSpecialBetOption3.getBetOption() : null;
        String str = betOption.getMarketId() + "-" + betOption.getSelectionId();
        LinkedHashMap linkedHashMap = owner.handlers;
        Handler handler = (Handler) linkedHashMap.get(str);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Re-putting a key that is already present keeps the same handler and, in a LinkedHashMap,
        // its original insertion order.
        linkedHashMap.put(str, handler);
        marketViewHolder.priceText.setText(betOption.getDisplayOdds());
        marketViewHolder.oddsText.setText(betOption.getDisplayName());
        if (!owner.smallText) {
            marketViewHolder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            marketViewHolder.oddsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        }
        // Price and lock icon are shown in turn: a locked option hides the price and shows the
        // lock, an open one does the reverse.
        Views.showIf(marketViewHolder.priceText, !betOption.getBetLocked());
        Views.showIf(marketViewHolder.lockIcon, betOption.getBetLocked());
        OddsChangeBinder.bindOddsChange(marketViewHolder.marketLayout, betOption, betOption2, new GeneralOddsLottie(marketViewHolder.upArrowAnimation, marketViewHolder.downArrowAnimation), handler);
        // A new listener is created on every bind and captures the position i as it was at bind
        // time.
        marketViewHolder.marketLayout.setOnClickListener(new BetOptionClickListener2(betOption, marketViewHolder.adapter, generalSpecialBetOption, i, 1));
    }

    @Override
    public long getItemId(int i) {
        // Uses the selection id alone, so two specials with equal selection ids in different
        // markets report the same item id even though handlers keeps them apart.
        return ((GeneralSpecialBetOption) this.specialOptions.get(i)).getBetOption().getSelectionId();
    }

    @Override
    public int getItemCount() {
        return this.specialOptions.size();
    }
}
