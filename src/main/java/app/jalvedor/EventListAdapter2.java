/*
 * Feeds a RecyclerView with one row per Event in events, inflating the soccer event layout for
 * every row and handing binding to EventViewHolder4 with the event and its position. Row state
 * shared with the holders lives in maps on this adapter, such as visible rows, cached markets,
 * expanded rows, selected events and stream videos by event. The static accessors hand these maps
 * out by reference, not as copies. BetPreferences comes from Koin through a synchronized lazy, and
 * the constructor forces it at once, so Koin must already be started when the adapter is built.
 */
package app.jalvedor;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickDispatcher;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.selvenia.v9.R;
import app.util.BetPreferences;
import app.koin.KoinResolver;
import app.jalvedor.net.CommonUtils2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import app.util.Views;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventListAdapter2 extends RecyclerView.Adapter implements KoinComponent {

    /**
     * Starts as the empty Kotlin list, so a fresh adapter reports zero rows; each element is cast
     * to Event when it is bound or asked for its id.
     */
    public List events;

    public JalveDorController jalveDorCallback;

    public int selectedIndex;

    public JalveDorController oddsBinder;

    public final Lazy selectionAdapterLazy;

    public Map selectedEvents;

    public final LinkedHashMap visibleRows = new LinkedHashMap();

    public Map streamVideosByEvent;

    public final LinkedHashMap marketCache = new LinkedHashMap();

    public final LinkedHashMap expandedRows = new LinkedHashMap();

    public Integer pinnedPosition = null;


    public EventListAdapter2() {
        List emptyEventList = EmptyList.INSTANCE;
        this.events = emptyEventList;

        // With SYNCHRONIZED, the first read runs the resolver once under a lock, even when several
        // callers read at the same time.
        this.selectionAdapterLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 28));

        // Reading getSelectionAdapter here resolves the lazy immediately, and the map from
        // getSportFavEvents is stored exactly as returned.
        this.selectedEvents = getSelectionAdapter().getSportFavEvents();

        this.streamVideosByEvent = new LinkedHashMap();
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView consults this only when stable ids are enabled; the row's id is its event
        // id.
        return ((Event) this.events.get(position)).getEventId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        EventViewHolder4 holder = (EventViewHolder4) viewHolder;
        holder.bindEvent((Event) events.get(position), position);
        // A new listener is attached on every bind and captures the position of that bind. A row
        // that moves without being rebound still reports its old position.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, position, 11));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = CommonUtils2.inflateView(parent, "parent", R.layout.n8sbk_item_event_soccer, null);

        // Rows span the full parent width and size their height to their content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EventViewHolder4(this, itemView);
    }

    public static final Integer accessPinnedPosition(EventListAdapter2 adapter) {
        return adapter.pinnedPosition;
    }

    public static final Map accessSelectedEvents(EventListAdapter2 adapter) {
        return adapter.selectedEvents;
    }

    public static final LinkedHashMap accessExpandedRows(EventListAdapter2 adapter) {
        return adapter.expandedRows;
    }

    public static final BetPreferences accessSelectionAdapter(EventListAdapter2 adapter) {
        return adapter.getSelectionAdapter();
    }

    public static final LinkedHashMap accessVisibleRows(EventListAdapter2 adapter) {
        return adapter.visibleRows;
    }

    public static final LinkedHashMap accessMarketCache(EventListAdapter2 adapter) {
        return adapter.marketCache;
    }

    public final Map getStreamVideosByEvent() {
        return streamVideosByEvent;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public final BetPreferences getSelectionAdapter() {
        return (BetPreferences) selectionAdapterLazy.getValue();
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public final Koin getKoin() {
        // Uses the global Koin context, which throws IllegalStateException when Koin has not been
        // started.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

}
