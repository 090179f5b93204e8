/*
 * No-argument action that refreshes collapse or market state on one of three targets, chosen by
 * type. Type 0 works on a SportBookLobbyFragment, type 1 on a BetMarketAdapter, and any other
 * value on a GeneralSportDetailsFragment. invoke() calls update() for every type and returns Unit,
 * so the object can be passed wherever a Kotlin Function0 is expected. The isSilent flag means
 * something different for each target: for the lobby it chooses between removing and adding the
 * current group ids, for the adapter whether every current item key is re-added, and for the
 * details fragment whether only markets are replaced or event, live, market-type and stream fields
 * are refreshed too. Each branch changes the target's fields in place.
 */
package app.velderio.ui;

import com.n8.sbk.model.sbkmodel.GeneralBetMarketData;
import com.n8.sbk.model.sbkmodel.GeneralMatchDetails;
import com.n8.sbk.model.sbkmodel.StreamVideoGroup;
import com.n8.sbk.model.sbkmodel.bb.BBMatchDetailDataModel;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.lobby.events.BetMarketAdapter;
import app.sbk.util2.OddsFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import app.util.BetListFilter;
import app.util.ProductCategory;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.sbk.util.SbkUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import mapping.BBEventMapper;
import kotlin.sequences.SequencesKt;

public final class SportDetailsUpdater extends Lambda implements Function0 {
    public final int type;
    public final boolean isSilent;
    /**
     * Cast in update() to the class its type expects. A mismatched type and target pair throws
     * ClassCastException.
     */
    public final Object target;

    public final void update() {
        int type = this.type;
        boolean isSilent = this.isSilent;
        Object target = this.target;
        switch (type) {
            case 0: {
                SportBookLobbyFragment sportBookLobbyFragment = (SportBookLobbyFragment) target;
                LinkedHashMap eventsByGroup = sportBookLobbyFragment.eventsByGroup;
                // The keys of eventsByGroup, in the map's insertion order.
                List<Integer> groupIds = new ArrayList(eventsByGroup.size());
                for (Map.Entry entry : (Set<Map.Entry>) eventsByGroup.entrySet()) {
                    groupIds.add(Integer.valueOf(((Number) entry.getKey()).intValue()));
                }
                // With isSilent true, the current group ids are removed from the selected group's
                // collapsed list. Otherwise they are all appended. If selectedGroupId has no list,
                // nothing changes.
                if (isSilent) {
                    List list = (List) sportBookLobbyFragment.collapsedGroups.get(sportBookLobbyFragment.selectedGroupId);
                    if (list != null) {
                        // SelectionFilter type 0 is true for members, so removeAll drops every
                        // listed id. For example, a collapsed list [3, 7, 9] with group ids [7, 9]
                        // becomes [3].
                        CollectionsKt.removeAll(list, new SelectionFilter(groupIds, 0));
                    }
                } else {
                    List collapsed = (List) sportBookLobbyFragment.collapsedGroups.get(sportBookLobbyFragment.selectedGroupId);
                    if (collapsed != null) {
                        collapsed.addAll(groupIds);
                    }
                }
                return;
            }
            case 1: {
                BetMarketAdapter betMarketAdapter = (BetMarketAdapter) target;
                // One key per adapter item, built by OddsFormatter.buildMarketKey in item order.
                List itemKeys = SequencesKt.toList(SequencesKt.map(CollectionsKt.asSequence(betMarketAdapter.items), market -> OddsFormatter.buildMarketKey(market)));
                List collapsedItems = betMarketAdapter.collapsedItems;
                // Current keys are removed first and re-added only when isSilent is true. For
                // example, collapsed ["a", "x"] with keys ["a", "b"] becomes ["x"] and then, when
                // silent, ["x", "a", "b"]. Keys that do not belong to the current items survive
                // either way.
                if (!collapsedItems.isEmpty()) {
                    CollectionsKt.removeAll(collapsedItems, new SelectionFilter(itemKeys, 3));
                }
                if (isSilent) {
                    collapsedItems.addAll(itemKeys);
                }
                return;
            }
            default: {
                GeneralSportDetailsFragment generalSportDetailsFragment = (GeneralSportDetailsFragment) target;
                ProductCategory category = generalSportDetailsFragment.productCategory;
                List filters;
                // filters is a mutable copy of the favourite counts for the current category, or
                // an empty list when the category is null. Both branches build an ArrayList, which
                // the (ArrayList) casts below rely on.
                if (category != null) {
                    filters = CollectionsKt.toMutableList(generalSportDetailsFragment.getBetPreferences().getFavCounts(category));
                } else {
                    filters = new ArrayList();
                }
                ProductCategory currentCategory = generalSportDetailsFragment.productCategory;
                GeneralMatchDetails details = null;
                if (currentCategory != null) {
                    // Only BB and IM can produce details. A null or other category leaves details
                    // null, and then nothing below runs.
                    switch (currentCategory) {
                        case BB: {
                            BBMatchDetailDataModel bbModel = generalSportDetailsFragment.matchDetail;
                            if (bbModel != null) {
                                BetListFilter eventType = generalSportDetailsFragment.currentEventType;
                                // currentEventType must be set before update() runs for a category
                                // that has match data; otherwise an uninitialized-property
                                // exception is thrown.
                                if (eventType == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("currentEventType");
                                    throw null;
                                }
                                details = BBEventMapper.toMatchDetails(bbModel, eventType, false, filters, true);
                            }
                            break;
                        }
                        case IM: {
                            // Reads the stream groups stored by an earlier non-silent update,
                            // before this run possibly replaces them further down.
                            List marketFilters = generalSportDetailsFragment.streamVideoGroups;
                            GetSelectedEventInfoModel eventInfo = generalSportDetailsFragment.eventInfo;
                            if (eventInfo != null) {
                                BetListFilter eventType = generalSportDetailsFragment.currentEventType;
                                if (eventType == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("currentEventType");
                                    throw null;
                                }
                                details = SbkUtils.buildMatchDetails(eventInfo, eventType, generalSportDetailsFragment.sportId, (ArrayList) filters, marketFilters);
                            }
                            // The extra event info is built with the same event type, sport id,
                            // filters and stream groups as the first.
                            GetSelectedEventInfoModel extraEventInfo = generalSportDetailsFragment.extraEventInfo;
                            GeneralMatchDetails extraDetails = null;
                            if (extraEventInfo != null) {
                                BetListFilter eventType = generalSportDetailsFragment.currentEventType;
                                if (eventType == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("currentEventType");
                                    throw null;
                                }
                                extraDetails = SbkUtils.buildMatchDetails(extraEventInfo, eventType, generalSportDetailsFragment.sportId, (ArrayList) filters, marketFilters);
                            }
                            // Merges markets only present in the extra result into the first
                            // result; the first result's list is what gets mutated.
                            if (extraDetails != null && details != null) {
                                // An extra result without a first result is dropped, because
                                // details stays null and nothing is applied.
                                Iterable betMarketData = extraDetails.getBetMarketData();
                                if (betMarketData != null) {
                                    // markets of the extra result whose id the first result lacks
                                    ArrayList missingMarkets = new ArrayList();
                                    for (Object market : betMarketData) {
                                        GeneralBetMarketData marketData = (GeneralBetMarketData) market;
                                        Iterable extraMarkets = details.getBetMarketData();
                                        // The first id list is rebuilt per market, so the cost is
                                        // the product of both market counts.
                                        ArrayList extraIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(extraMarkets, 10));
                                        for (GeneralBetMarketData extraData : (Iterable<GeneralBetMarketData>) extraMarkets) {
                                            extraIds.add(Long.valueOf(extraData.getId()));
                                        }
                                        // Markets are matched by id alone. For example,
                                        // first-result ids [1, 2] and extra ids [2, 3] append only
                                        // market 3.
                                        if (!extraIds.contains(marketData.getId())) {
                                            missingMarkets.add(market);
                                        }
                                    }
                                    // details, which is what gets applied below, gains the
                                    // extra markets.
                                    details.getBetMarketData().addAll(missingMarkets);
                                }
                            }
                            break;
                        }
                        default:
                            details = null;
                            break;
                    }
                }
                if (details != null) {
                    // marketsData is replaced in both modes. A silent update stops after this
                    // step.
                    generalSportDetailsFragment.marketsData = details.getBetMarketData();
                    if (!isSilent) {
                        generalSportDetailsFragment.eventData = details.getEventData();
                        // A live event forces expandedIndex to 0. A non-live event leaves the
                        // previous value in place.
                        generalSportDetailsFragment.isLive = details.getEventData().getIsLive();
                        if (details.getEventData().getIsLive()) {
                            generalSportDetailsFragment.expandedIndex = 0;
                        }
                        Iterable iterable = generalSportDetailsFragment.marketsData;
                        // One market type id per market, in market order, with repeats kept.
                        ArrayList marketTypeIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            marketTypeIds.add(Integer.valueOf(((GeneralBetMarketData) it.next()).getMarketTypeId()));
                        }
                        generalSportDetailsFragment.marketTypeIds = marketTypeIds;
                        if (generalSportDetailsFragment.productCategory != null) {
                            // streamVideoGroups is replaced by a new mutable list built from the
                            // event's stream videos. The next IM update reads it as marketFilters.
                            List streamVideos = CollectionsKt.mutableListOf(details.getEventData().getStreamVideos());
                            generalSportDetailsFragment.streamVideoGroups = streamVideos;
                            boolean hasSportStream = false;
                            // hasSportStream is true when any group carries the fragment's sport
                            // id. If none does, selectedStreamGroup keeps its old value.
                            if (!streamVideos.isEmpty()) {
                                Iterator streamIterator = streamVideos.iterator();
                                while (streamIterator.hasNext()) {
                                    if (((StreamVideoGroup) streamIterator.next()).getSportId() == generalSportDetailsFragment.sportId) {
                                        hasSportStream = true;
                                        break;
                                    }
                                }
                            }
                            if (hasSportStream) {
                                Object selected = null;
                                Iterator groupIterator = generalSportDetailsFragment.streamVideoGroups.iterator();
                                while (groupIterator.hasNext()) {
                                    Object next = groupIterator.next();
                                    StreamVideoGroup streamVideoGroup = (StreamVideoGroup) next;
                                    // The first group matching both sport and event is selected.
                                    // If a group matches the sport but none matches the event,
                                    // selectedStreamGroup becomes null.
                                    if (streamVideoGroup.getSportId() == generalSportDetailsFragment.sportId && streamVideoGroup.getEventId() == generalSportDetailsFragment.eventId) {
                                        selected = next;
                                        break;
                                    }
                                }
                                generalSportDetailsFragment.selectedStreamGroup = (StreamVideoGroup) selected;
                                return;
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override // functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // All three cases run the same update(); the type only matters inside it.
        switch (this.type) {
            case 0:
                update();
                return unit;
            case 1:
                update();
                return unit;
            default:
                update();
                return unit;
        }
    }

    /**
     * Argument order is type, target, isSilent, which differs from the other classes in this
     * package, where the type comes last. super(0) declares a function with no parameters.
     */
    public SportDetailsUpdater(int type, Object obj, boolean isSilent) {
        super(0);
        this.type = type;
        this.target = obj;
        this.isSilent = isSilent;
    }
}
