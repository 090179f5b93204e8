/*
 * Feeds a list of market lines into a RecyclerView, creating one MarketLineViewHolder per row and
 * handing each row its line, its position and a shared selected event. That event is chosen lazily
 * on the first bind of position 0: it is the first event in the supplied event info that has a
 * line matching the adapter's bet type and period. Each time an event is picked, the adapter
 * reloads the stored parlay selections that belong to it. The preference store comes from Koin on
 * first use. Fixed lookup tables split five selection keys into greater, equal and lower groups
 * and map each key to a BetWagerSelections triple.
 */
package app.jalvedor;

import app.koin.KoinResolver;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.BetWagerSelections;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.selvenia.v9.R;

import app.util.Views;
import app.jalvedor.net.CommonUtils2;
import app.util.BetPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MarketDetailsAdapter extends RecyclerView.Adapter implements org.koin.core.component.KoinComponent {
    public final List equalOdds;
    public final List greaterOdds;
    public final List lowerOdds;
    public final Map oddsMap;
    /**
     * Resolved on the first getValue through KoinResolver under a synchronized lazy, so the store
     * is fetched once even if several threads ask at the same time.
     */
    public final kotlin.Lazy jalveDorStore;
    public final int periodId;
    public final int oddsFormat;
    public final int betTypeId;
    public final List currentEventInfo;
    public final int sportId;
    public JalveDorListener2 listener;
    /**
     * Stays null until a bind at position 0 finds a matching event; rows bound before that, or
     * when no event matches, receive null.
     */
    public Event selectedEvent;
    public List items;
    public List extraItems;
    /**
     * Parlay selections from the store that share selectedEvent's event id; rebuilt by
     * updateSelectedParleys.
     */
    public List selectedParleys;

    public MarketDetailsAdapter(ArrayList items, int sportId, int periodId, int betTypeId, int oddsFormat, List eventInfo, ArrayList extraItems) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventInfo, "eventInfo");
        this.items = new ArrayList();
        this.extraItems = new ArrayList();
        // The three lists split the keys of oddsMap: 1 is in greaterOdds, 2, 3 and 4 are in
        // equalOdds, and 6 is in lowerOdds, so each key appears in exactly one list.
        this.greaterOdds = kotlin.collections.CollectionsKt.listOf(1);
        this.equalOdds = kotlin.collections.CollectionsKt.listOf(new Integer[]{2, 3, 4});
        this.lowerOdds = kotlin.collections.CollectionsKt.listOf(6);
        // The keys match the entries of the three lists above, so a key taken from any of them
        // always finds an entry here.
        this.oddsMap = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(1, new BetWagerSelections(1, 2, 0)), new kotlin.Pair(2, new BetWagerSelections(3, 4, 0)), new kotlin.Pair(3, new BetWagerSelections(118, 119, 0)), new kotlin.Pair(4, new BetWagerSelections(120, 121, 0)), new kotlin.Pair(6, new BetWagerSelections(5, 6, 7))});
        this.jalveDorStore = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 3));
        this.items = items;
        this.sportId = sportId;
        this.currentEventInfo = eventInfo;
        this.oddsFormat = oddsFormat;
        this.periodId = periodId;
        this.betTypeId = betTypeId;
        this.extraItems = extraItems;
        // selectedEvent is still null here, so every stored parlay fails the event test (or no
        // parlay key exists) and selectedParleys starts empty; passing null means no row is
        // redrawn.
        updateSelectedParleys(null);
    }

    /**
     * Static accessors return the adapter's fields for callers holding an instance.
     */
    public static final Map getOddsMap(MarketDetailsAdapter marketDetailsAdapter) {
        return marketDetailsAdapter.oddsMap;
    }

    public static final List getSelectedParleys(MarketDetailsAdapter marketDetailsAdapter) {
        return marketDetailsAdapter.selectedParleys;
    }

    public static final int getSportId(MarketDetailsAdapter marketDetailsAdapter) {
        return marketDetailsAdapter.sportId;
    }

    public static final List getExtraItems(MarketDetailsAdapter marketDetailsAdapter) {
        return marketDetailsAdapter.extraItems;
    }

    public static final List getGreaterOdds(MarketDetailsAdapter marketDetailsAdapter) {
        return marketDetailsAdapter.greaterOdds;
    }

    public static final List getEqualOdds(MarketDetailsAdapter marketDetailsAdapter) {
        return marketDetailsAdapter.equalOdds;
    }

    public static final List getLowerOdds(MarketDetailsAdapter marketDetailsAdapter) {
        return marketDetailsAdapter.lowerOdds;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MarketLineViewHolder marketLineViewHolder = (MarketLineViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marketLineViewHolder, "holder");
        // Event selection happens once: only a bind at position 0 with no event yet triggers it.
        // If rows past 0 are bound first, they get a null event until row 0 is bound.
        if (this.selectedEvent == null && position == 0) {
            List list = this.currentEventInfo;
            if (list == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentEventInfo");
                throw null;
            }
            // pick the first event having a line with this adapter's bet type and period
            Iterator eventIterator = list.iterator();
            Object found;
            while (true) {
                if (!eventIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = eventIterator.next();
                Event event = (Event) found;
                boolean hasMatchingLine = false;
                // Stops at the first line matching both ids; a line matching only one of them does
                // not count.
                for (MarketLine marketLine : event.getMarketLines()) {
                    if (marketLine.getBetTypeId() == this.betTypeId && marketLine.getPeriodId() == this.periodId) {
                        hasMatchingLine = true;
                        break;
                    }
                }
                if (hasMatchingLine) {
                    break;
                }
            }
            this.selectedEvent = (Event) found;
            // Reloads the parlays for the newly chosen event. Null skips notifyItemChanged, since
            // this row is being bound at this moment anyway.
            updateSelectedParleys(null);
        }
        marketLineViewHolder.bind((MarketLine) this.items.get(position), position, this.selectedEvent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored: every row uses the same layout and holder type.
        View inflateView = CommonUtils2.inflateView(viewGroup, "parent", R.layout.n8sbk_item_detailed_hcp_ou_market, null);
        // Sets full width and content height.
        inflateView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MarketLineViewHolder(this, inflateView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public org.koin.core.Koin getKoin() {
        // Koin instance used by the lazy store lookup. It comes from the global context, so Koin
        // must be started before the store is first read.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    public final BetPreferences getJalveDorStore() {
        return (BetPreferences) this.jalveDorStore.getValue();
    }

    public final void updateSelectedParleys(Integer num) {
        // Without the "selectedParley" key, the list is set empty instead of being read from the
        // store.
        if (getJalveDorStore().hasKey("selectedParley")) {
            Iterable selectedParleys = getJalveDorStore().getSelectedParleys();
            ArrayList matchingParleys = new ArrayList();
            for (Object element : selectedParleys) {
                SelectedParley selectedParley = (SelectedParley) element;
                Event event = this.selectedEvent;
                boolean sameEvent = true;
                // A null selectedEvent fails this test for every parley. Example: stored parleys
                // for events 10, 11 and 10 with a selectedEvent id of 10 keep the first and third.
                if (!(event != null && selectedParley.getEvent().getEventId() == event.getEventId())) {
                    sameEvent = false;
                }
                if (sameEvent) {
                    matchingParleys.add(element);
                }
            }
            this.selectedParleys = matchingParleys;
        } else {
            this.selectedParleys = kotlin.collections.CollectionsKt.emptyList();
        }
        // Passing a row index redraws that row with the new list; null only updates the field.
        if (num != null) {
            notifyItemChanged(num.intValue());
        }
    }
}
