/*
 * A Kotlin no-argument lambda that swaps a LeagueAdapter to a new event list. It cancels and drops
 * the adapter's clock coroutine scope and creates BetPreferences from the current activity when
 * none exist. It then appends favorite counts for each distinct provider among the new events.
 * Last, it copies the old events into previousEvents before replacing events and betTypeId.
 */
package app.lobby.events;

import android.app.Activity;

import com.n8.sbk.model.sbkmodel.GeneralEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.BetPreferences;
import app.util.ProductCategory;
import app.util.UiHelper;

public final class LoadEventsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LeagueAdapter adapter;
    public final List events;
    public final Integer marketType;

    @Override
    public final Object invoke() {
        LeagueAdapter adapter = this.adapter;
        kotlinx.coroutines.CoroutineScope scope = adapter.clockScope;
        if (scope != null) {
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
        }
        adapter.clockScope = null;
        // Without a current activity, preferences stay null and each provider below adds an empty
        // list.
        if (adapter.betPreferences == null) {
            Activity activity = UiHelper.getCurrentActivity();
            if (activity != null) {
                adapter.betPreferences = new BetPreferences(activity);
            }
        }
        List events = this.events;
        ArrayList providers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            providers.add(((GeneralEvent) iterator.next()).getProvider());
        }
        // One lookup per distinct provider of the new events.
        for (ProductCategory provider : (List<ProductCategory>) kotlin.collections.CollectionsKt.distinct(providers)) {
            ArrayList favoriteCounts = adapter.favCounts;
            BetPreferences preferences = adapter.betPreferences;
            // addAll appends, and favCounts is not cleared here, so counts from earlier
            // invocations remain.
            favoriteCounts.addAll(preferences != null ? preferences.getFavCounts(provider) : kotlin.collections.CollectionsKt.emptyList());
        }
        // The copy is taken before the reassignment, so previousEvents holds the old list's
        // contents.
        adapter.previousEvents = new java.util.ArrayList(adapter.events);
        adapter.events = events;
        adapter.betTypeId = marketType;
        return kotlin.Unit.INSTANCE;
    }

    public LoadEventsAction(LeagueAdapter leagueAdapter, List list, int i, Integer num) {
        // Arity 0 matches Function0.
        super(0);
        this.adapter = leagueAdapter;
        this.events = list;
        this.marketType = num;
    }
}
