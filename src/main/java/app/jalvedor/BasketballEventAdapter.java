/*
 * Binds a list of basketball events into RecyclerView rows. Each row shows team logos, the clock
 * or start date, a favourite star, scores, a home/away market for the chosen bet type, and
 * per-period scores. The adapter's fields are the shared state for every bind: the chosen bet type
 * picks which market line is shown, displayMode and the favourites map decide whether scores
 * appear, and streamsByEventId drives the stream icon. marketPrices keeps the odds from the
 * previous bind of each market line, so the next bind can show up/down arrows and post a delayed
 * MarketUpdateRunnable. Clicks go to the listener classes built during onBindViewHolder.
 */
package app.jalvedor;

import app.util.UnboxedEnums;
import android.os.Looper;
import android.os.Handler;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sbk.util2.OddsFormatter;
import app.ui.clicks.IndexedClickListener;
import kotlin.text.StringsKt;
import dates.DateFormatter;
import analytics.AppHelper;
import app.util.AppConfig;
import app.util.BetPreferences;
import app.util.BetTypeOption;
import app.util.SharedUtils;
import app.util.ToastManager;
import app.util.UiHelper;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.jalvedor.net.CommonUtils2;
import org.koin.core.Koin;
import app.ui.click.ClickDispatcher;
import org.koin.core.component.KoinComponent;
import app.velderio.ui.SetScoresAdapter;
import app.lobby.events.WagerHelpers;
import app.koin.KoinResolver;
import app.util.Views;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.RequestOptions;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.RelatedScores;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.StreamVideo;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

public final class BasketballEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements KoinComponent {
    /**
     * Resolved on first access through KoinResolver with selector 27. SYNCHRONIZED means
     * concurrent first reads still create a single value, which getStore casts to BetPreferences.
     */
    public final Lazy store;
    /**
     * Rows in display order. getItemCount, getItemId and onBindViewHolder all index straight into
     * it, so a position is only valid for the list that was current when the row was bound. It
     * starts as the empty list, which gives zero rows.
     */
    public List<Event> events;
    public JalveDorController eventListener;
    public JalveDorController selectedMarket;
    /**
     * Keyed by market line id. Each value is an immutable map holding the "sbkHomePrice" and
     * "sbkAwayPrice" odds seen at the last bind. An entry is written only when both selections
     * exist and the line is unlocked.
     */
    public final LinkedHashMap marketPrices;
    /**
     * 0 shows scores on every row, 3 shows them only for running favourite events, and any other
     * non-zero value hides them.
     */
    public int displayMode;
    /**
     * Compared with BetTypeOption.id. Null or an id with no matching option leaves no bet type, so
     * every row falls back to closed market icons.
     */
    public Integer selectedMarketTypeId;
    /**
     * Key 2 holds the favourite events. Membership is tested by event id, not by object identity.
     */
    public Map<Integer, List<Event>> selectedEventsByType;
    /**
     * Event id to its streams. Only the first stream's URL is read, and it decides whether the
     * live stream icon is shown.
     */
    public Map<Integer, List<StreamVideo>> streamsByEventId;

    /**
     * Construction already reads the store, so Koin must be running before an adapter is created.
     */
    public BasketballEventAdapter() {
        this.events = EmptyList.INSTANCE;
        this.marketPrices = new LinkedHashMap();
        this.store = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 27));
        // Must come after the store field is set: getStore reads that final field, which would
        // still be null if this ran first.
        this.selectedEventsByType = getStore().getSportFavEvents();
        this.streamsByEventId = new LinkedHashMap();
    }

    /**
     * The first call triggers Koin resolution. Later calls return the same cached instance.
     */
    public final BetPreferences getStore() {
        return (BetPreferences) this.store.getValue();
    }

    @Override // rq.KoinComponent
    public final Koin getKoin() {
        // Returns the process-wide Koin instance from GlobalContext, which needs Koin to have been
        // started.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final int getItemCount() {
        return this.events.size();
    }

    @Override
    public final long getItemId(int position) {
        // Uses the event id as the item id. RecyclerView only relies on this when stable ids are
        // enabled.
        return this.events.get(position).getEventId();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the basketball row. The layout params are replaced so the row fills the
        // parent's width and wraps its content height.
        View view = CommonUtils2.inflateView(viewGroup, "parent", R.layout.n8sbk_item_event_basketball, null);
        view.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder keeps a reference to this adapter as parentAdapter. The bind code reads all
        // adapter state through that reference.
        return new EventViewHolder3(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder3 eventViewHolder = (EventViewHolder3) holder;
        Event event = this.events.get(position);
        BasketballEventAdapter adapter = eventViewHolder.parentAdapter;

        BetTypeOption i18nBetType = null;
        // Linear search for the first option whose id equals selectedMarketTypeId. i18nBetType
        // stays null when the id is null or matches nothing.
        for (BetTypeOption option : BetTypeOption.values()) {
            Integer selectedId = adapter.selectedMarketTypeId;
            if (selectedId != null && option.id == selectedId.intValue()) {
                i18nBetType = option;
                break;
            }
        }

        // Selection type that belongs to the chosen bet type, 0 when there is none.
        int selectionType = 0;
        // Takes the first code whose level code equals the tier code of the bet type's
        // selectionCount. The loop never matches when there is no bet type or selectionCount is 0.
        for (int code : UnboxedEnums.values(4)) {
            int typeCode;
            if (i18nBetType != null && (typeCode = i18nBetType.selectionCount) != 0
                    && SharedUtils.toLevelCode(code) == SharedUtils.toTierCode(typeCode)) {
                selectionType = code;
                break;
            }
        }

        ToastManager toastManager = AppHelper.getSharedInstance();
        // The Glide context is the activity held by the shared ToastManager. checkNotNull throws
        // if no manager or no activity is registered, and every later drawable lookup repeats this
        // same check.
        Activity activity = toastManager != null ? toastManager.activity : null;
        Intrinsics.checkNotNull(activity);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
        String str = AppConfig.teamLogoUrl;
        // The URL is the configured base plus the team id plus ".png"; for team id 1234 it ends in
        // "1234.png". The league placeholder is shown both while loading and when loading fails.
        requestManager.load(str + event.getHomeTeamId() + ".png")
                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(eventViewHolder.homeTeamIcon);
        ToastManager toastManager2 = AppHelper.getSharedInstance();
        Activity activity2 = toastManager2 != null ? toastManager2.activity : null;
        Intrinsics.checkNotNull(activity2);
        com.bumptech.glide.Glide.with(activity2).load(str + event.getAwayTeamId() + ".png")
                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(eventViewHolder.awayTeamIcon);

        MarketClickListener3 marketClickListener3 = new MarketClickListener3(eventViewHolder, adapter, event);
        // Only the subtitle area gets this listener. The row itself and the stream icon get their
        // own listeners further down.
        eventViewHolder.eventSubtitleLayout.setOnClickListener(marketClickListener3);

        boolean isFavourite;
        // The star is on only when key 2 exists, its list is non-null and it contains this event
        // id. areEqual against TRUE turns the null case into false.
        if (adapter.selectedEventsByType.containsKey(2)) {
            List<Event> favEvents = adapter.selectedEventsByType.get(2);
            Boolean containsEvent;
            if (favEvents != null) {
                boolean found = false;
                for (Event favEvent : favEvents) {
                    if (favEvent.getEventId() == event.getEventId()) {
                        found = true;
                        break;
                    }
                }
                containsEvent = found;
            } else {
                containsEvent = null;
            }
            isFavourite = Intrinsics.areEqual(containsEvent, Boolean.TRUE);
        } else {
            isFavourite = false;
        }
        eventViewHolder.favStarIcon.setSelected(isFavourite);

        Integer tag = position;
        TextView textView = eventViewHolder.durationText;
        // The time view carries the bound position as its tag, so handlers reading that tag see
        // the position from the latest bind.
        textView.setTag(tag);
        String rbTime;
        // A non-null running clock is shown as it is, except that "!live" in any letter case (for
        // example "!LIVE") becomes the localized live label. A null clock shows the formatted
        // event date instead.
        if (event.getRBTime() != null) {
            rbTime = event.getRBTime();
            String lowerCase = rbTime.toLowerCase(Locale.ROOT);
            if (Intrinsics.areEqual(lowerCase, "!live")) {
                rbTime = UiHelper.INSTANCE.getString(R.string.n8sbk_sport_game_type_eng_live);
            }
        } else {
            rbTime = DateFormatter.formatEventDate(event.getEventDate());
        }
        textView.setText(rbTime);

        ImageView imageView = eventViewHolder.groundIcon;
        // Ground type 0 shows the ground icon. Any other value removes the icon.
        if (event.getGroundTypeId() == 0) {
            Views.show(imageView);
        } else {
            Views.hide(imageView);
        }
        // Prefixes the market line count with a plus sign, so 12 becomes "+12".
        String formatChecked = app.misc.CommonUtils2.formatChecked(new Object[]{event.getTotalMarketLineCount()}, 1, "+%s", "format(format, *args)");
        eventViewHolder.marketCountText.setText(formatChecked);

        // In display mode 3 scores are shown only for favourite events that are running.
        boolean showLiveScore = false;
        if (adapter.displayMode == 3) {
            // Repeats the favourite lookup, then tests the clock stored on the favourite entry
            // rather than the bound event's clock. A favourite whose stored clock is null or blank
            // therefore keeps its scores hidden.
            List<Event> favEvents = adapter.selectedEventsByType.get(2);
            Boolean containsEvent;
            if (favEvents != null) {
                boolean found = false;
                for (Event favEvent : favEvents) {
                    if (favEvent.getEventId() == event.getEventId()) {
                        found = true;
                        break;
                    }
                }
                containsEvent = found;
            } else {
                containsEvent = null;
            }
            if (Intrinsics.areEqual(containsEvent, Boolean.TRUE)) {
                Object favList = adapter.selectedEventsByType.get(2);
                Intrinsics.checkNotNull(favList);
                ArrayList matchingEvents = new ArrayList();
                for (Object item : (Iterable) favList) {
                    if (((Event) item).getEventId() == event.getEventId()) {
                        matchingEvents.add(item);
                    }
                }
                Event favEvent = null;
                for (Object item : matchingEvents) {
                    if (((Event) item).getEventId() == event.getEventId()) {
                        favEvent = (Event) item;
                        break;
                    }
                }
                String favRbTime = favEvent != null ? favEvent.getRBTime() : null;
                showLiveScore = favRbTime != null && !kotlin.text.StringsKt.isBlank(favRbTime);
            }
        }

        int displayMode = adapter.displayMode;
        TextView textView2 = eventViewHolder.awayTeamScoreText;
        TextView textView3 = eventViewHolder.homeTeamScoreText;
        View view = eventViewHolder.liveStreamIcon;
        // Scores are shown when displayMode is 0, or when the favourite test passed. Otherwise
        // both scores and the stream icon are hidden.
        if (displayMode != 0 && !showLiveScore) {
            Views.hide(textView3);
            Views.hide(textView2);
            Views.hide(view);
        } else {
            Views.show(textView3);
            Views.show(textView2);
            textView3.setText(String.valueOf(event.getHomeScore()));
            textView2.setText(String.valueOf(event.getAwayScore()));
            // With an entry for this event, the icon follows the non-blank test on displayedText.
            // Without an entry it is made invisible, which hides it but keeps its layout space,
            // unlike the hide used just above.
            if (adapter.streamsByEventId.containsKey(event.getEventId())) {
                List<StreamVideo> streams = adapter.streamsByEventId.get(event.getEventId());
                if (streams != null) {
                    // displayedText is kept from an earlier bind when the stream list is null, so
                    // a recycled holder can keep a stale URL; an empty list clears it.
                    eventViewHolder.displayedText = streams.isEmpty() ? "" : kotlin.collections.CollectionsKt.first(streams).getUrl();
                }
                Views.showIf(view, !kotlin.text.StringsKt.isBlank(eventViewHolder.displayedText));
            } else {
                Views.makeInvisible(view);
            }
        }
        eventViewHolder.homeTeamNameText.setText(event.getHomeTeam());
        eventViewHolder.awayTeamNameText.setText(event.getAwayTeam());

        boolean hasBetTypeId = false;
        // Looks for a market line whose bet type id equals the group code of the chosen bet type's
        // selectionCount and whose period id is 1. Only then is a market shown for this row.
        for (MarketLine candidate : event.getMarketLines()) {
            int typeCode;
            boolean matchesType = i18nBetType != null && (typeCode = i18nBetType.selectionCount) != 0
                    && candidate.getBetTypeId() == SharedUtils.toGroupCode(typeCode);
            if (matchesType && candidate.getPeriodId() == 1) {
                hasBetTypeId = true;
                break;
            }
        }

        TextView textView4 = eventViewHolder.awayTeamPriceText;
        TextView textView5 = eventViewHolder.homeTeamPriceText;
        View view2 = eventViewHolder.awayMarketLayout;
        View view3 = eventViewHolder.homeMarketLayout;
        TextView textView6 = eventViewHolder.homeTeamOddsText;
        TextView textView7 = eventViewHolder.awayTeamOddsText;
        LottieAnimationView lottieAnimationView = eventViewHolder.homeDownArrow;
        LottieAnimationView lottieAnimationView2 = eventViewHolder.homeUpArrow;
        LottieAnimationView lottieAnimationView3 = eventViewHolder.awayUpArrow;
        LottieAnimationView lottieAnimationView4 = eventViewHolder.awayDownArrow;
        ImageView imageView2 = eventViewHolder.closeAwayMarketIcon;
        ImageView imageView3 = eventViewHolder.closeHomeMarketIcon;
        if (hasBetTypeId) {
            // Finds the same first line again with the same predicate, so the row always uses the
            // first qualifying line even if several lines match.
            Iterator<MarketLine> lineIterator = event.getMarketLines().iterator();
            MarketLine line;
            while (true) {
                if (!lineIterator.hasNext()) {
                    // Cannot be reached while hasBetTypeId is true, because the same predicate
                    // already matched.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                line = lineIterator.next();
                int typeCode;
                boolean matchesType = i18nBetType != null && (typeCode = i18nBetType.selectionCount) != 0
                        && line.getBetTypeId() == SharedUtils.toGroupCode(typeCode);
                if (matchesType && line.getPeriodId() == 1) {
                    break;
                }
            }
            WagerSelection wagerSelection2 = null;
            // The home selection is the first one whose id equals the channel count of
            // selectionType. When selectionType is 0 nothing matches and the home side shows as
            // closed.
            for (WagerSelection candidate : line.getWagerSelections()) {
                if (selectionType != 0 && candidate.getSelectionId() == SharedUtils.toChannelCount(selectionType)) {
                    wagerSelection2 = candidate;
                    break;
                }
            }
            WagerSelection wagerSelection4 = null;
            // The away selection uses the square code of the same selectionType, with the same
            // rule when it is 0.
            for (WagerSelection candidate : line.getWagerSelections()) {
                if (selectionType != 0 && candidate.getSelectionId() == SharedUtils.toSquareCode(selectionType)) {
                    wagerSelection4 = candidate;
                    break;
                }
            }
            // A line counts as locked when its lock flag is set or its status id is 2. Locking
            // hides prices, skips the price history and switches both sides to the locked click
            // handlers.
            boolean isLocked = line.getIsLocked() || line.getMarketlineStatusId() == 2;

            boolean homeSelected = false;
            boolean awaySelected = false;
            // Parley highlighting is only checked when the line is unlocked and the store holds
            // the "selectedParley" key.
            if (!isLocked && adapter.getStore().hasKey("selectedParley")) {
                // The single parley of this event group, or none if there are several.
                SelectedParley parley = null;
                boolean parleyFound = false;
                for (Object item : adapter.getStore().getSelectedParleys()) {
                    if (((SelectedParley) item).getEvent().getEventGroupId() == event.getEventGroupId()) {
                        if (parleyFound) {
                            parley = null;
                            break;
                        }
                        parley = (SelectedParley) item;
                        parleyFound = true;
                    }
                }
                if (parley != null) {
                    // Home is tested first, so if the parley's wager selection id matched both
                    // sides only home would be marked. A null parley id matches a side whose
                    // selection is missing.
                    String wagerSelectionId = parley.getWagerSelectionInfo().getWagerSelectionId();
                    if (Intrinsics.areEqual(wagerSelectionId, wagerSelection2 != null ? wagerSelection2.getWagerSelectionId() : null)) {
                        homeSelected = true;
                    } else if (Intrinsics.areEqual(wagerSelectionId, wagerSelection4 != null ? wagerSelection4.getWagerSelectionId() : null)) {
                        awaySelected = true;
                    }
                }
            }
            textView5.setSelected(homeSelected);
            textView6.setSelected(homeSelected);
            textView4.setSelected(awaySelected);
            textView7.setSelected(awaySelected);
            // Selected sides use the parley background and the others use the plain price
            // background. These ids are also the resting backgrounds handed to
            // MarketUpdateRunnable.
            int homeBackground = homeSelected ? R.drawable.n8sbk_selected_parley_bg : R.drawable.n8sbk_odds_price_rect_bg;
            int awayBackground = awaySelected ? R.drawable.n8sbk_selected_parley_bg : R.drawable.n8sbk_odds_price_rect_bg;
            ToastManager toastManager3 = AppHelper.getSharedInstance();
            Activity activity3 = toastManager3 != null ? toastManager3.activity : null;
            Intrinsics.checkNotNull(activity3);
            view3.setBackground(androidx.core.content.ContextCompat.getDrawable(activity3, homeBackground));
            ToastManager toastManager4 = AppHelper.getSharedInstance();
            Activity activity4 = toastManager4 != null ? toastManager4.activity : null;
            Intrinsics.checkNotNull(activity4);
            view2.setBackground(androidx.core.content.ContextCompat.getDrawable(activity4, awayBackground));
            // Both odds views carry the bound position as their tag, just like the time view.
            textView6.setTag(Integer.valueOf(position));
            textView7.setTag(Integer.valueOf(position));
            // Depends on the stream icon visibility set earlier in this bind, so the score logic
            // must run before this check.
            if (view.getVisibility() == View.VISIBLE) {
                view.setOnClickListener(new MarketClickListener3(eventViewHolder, event, adapter));
            }
            // All four arrows start invisible, so a recycled row never shows arrows left over from
            // another event.
            Views.makeInvisible(lottieAnimationView);
            Views.makeInvisible(lottieAnimationView2);
            Views.makeInvisible(lottieAnimationView3);
            Views.makeInvisible(lottieAnimationView4);
            // Price history and all text is updated only when both selections exist and the line
            // is unlocked. Otherwise marketPrices is left as it was, and the next full bind
            // compares against the older odds.
            if (wagerSelection2 != null && wagerSelection4 != null && !isLocked) {
                LinkedHashMap linkedHashMap = adapter.marketPrices;
                // Arrows and highlight show how the price moved since the last bind.
                if (linkedHashMap.containsKey(line.getMarketlineId())) {
                    // A missing map or a missing price counts as 0.0, so any positive new odds
                    // then counts as a rise.
                    Map map = (Map) linkedHashMap.get(line.getMarketlineId());
                    Double storedHomePrice;
                    double previousHomePrice;
                    if (map != null && (storedHomePrice = (Double) map.get("sbkHomePrice")) != null) {
                        previousHomePrice = storedHomePrice;
                    } else {
                        previousHomePrice = 0.0;
                    }
                    Double storedAwayPrice;
                    double previousAwayPrice;
                    if (map != null && (storedAwayPrice = (Double) map.get("sbkAwayPrice")) != null) {
                        previousAwayPrice = storedAwayPrice;
                    } else {
                        previousAwayPrice = 0.0;
                    }
                    // Example: stored home odds 1.90 and new odds 1.85 give the down arrow and the
                    // down background, chosen in its selected form when the side is in the parley.
                    // Equal odds take the else branch and restore the plain background with no
                    // arrows.
                    if (previousHomePrice != wagerSelection2.getOdds() && !isLocked) {
                        Views.showIf(lottieAnimationView, previousHomePrice > wagerSelection2.getOdds());
                        Views.showIf(lottieAnimationView2, previousHomePrice < wagerSelection2.getOdds());
                        int downBackground = homeSelected ? R.drawable.n8sbk_odds_price_rect_mkt_down_selected : R.drawable.n8sbk_odds_price_rect_mkt_down_bg;
                        int upBackground = homeSelected ? R.drawable.n8sbk_odds_price_rect_mkt_up_selected : R.drawable.n8sbk_odds_price_rect_mkt_up_bg;
                        Drawable drawable;
                        if (previousHomePrice > wagerSelection2.getOdds()) {
                            ToastManager toastManager5 = AppHelper.getSharedInstance();
                            Activity activity5 = toastManager5 != null ? toastManager5.activity : null;
                            Intrinsics.checkNotNull(activity5);
                            drawable = androidx.core.content.ContextCompat.getDrawable(activity5, downBackground);
                        } else {
                            ToastManager toastManager5 = AppHelper.getSharedInstance();
                            Activity activity5 = toastManager5 != null ? toastManager5.activity : null;
                            Intrinsics.checkNotNull(activity5);
                            drawable = androidx.core.content.ContextCompat.getDrawable(activity5, upBackground);
                        }
                        view3.setBackground(drawable);
                        BasketballEventAdapter basketballEventAdapter = eventViewHolder.parentAdapter;
                        // Hands the resting background, the adapter, the bind-time position and
                        // side 0 (home) to MarketUpdateRunnable, which runs on the main thread
                        // after 5000 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new MarketUpdateRunnable(eventViewHolder, homeBackground, basketballEventAdapter, position, 0), 5000L);
                    } else {
                        ToastManager toastManager5 = AppHelper.getSharedInstance();
                        Activity activity5 = toastManager5 != null ? toastManager5.activity : null;
                        Intrinsics.checkNotNull(activity5);
                        view3.setBackground(androidx.core.content.ContextCompat.getDrawable(activity5, homeBackground));
                        Views.makeInvisible(lottieAnimationView);
                        Views.makeInvisible(lottieAnimationView2);
                    }
                    // Mirrors the home logic for the away side: down arrow when the odds fell, up
                    // arrow when they rose.
                    if (previousAwayPrice != wagerSelection4.getOdds() && !isLocked) {
                        Views.showIf(lottieAnimationView4, previousAwayPrice > wagerSelection4.getOdds());
                        Views.showIf(lottieAnimationView3, previousAwayPrice < wagerSelection4.getOdds());
                        int downBackground = awaySelected ? R.drawable.n8sbk_odds_price_rect_mkt_down_selected : R.drawable.n8sbk_odds_price_rect_mkt_down_bg;
                        int upBackground = awaySelected ? R.drawable.n8sbk_odds_price_rect_mkt_up_selected : R.drawable.n8sbk_odds_price_rect_mkt_up_bg;
                        Drawable drawable;
                        if (previousAwayPrice > wagerSelection4.getOdds()) {
                            ToastManager toastManager6 = AppHelper.getSharedInstance();
                            Activity activity6 = toastManager6 != null ? toastManager6.activity : null;
                            Intrinsics.checkNotNull(activity6);
                            drawable = androidx.core.content.ContextCompat.getDrawable(activity6, downBackground);
                        } else {
                            ToastManager toastManager6 = AppHelper.getSharedInstance();
                            Activity activity6 = toastManager6 != null ? toastManager6.activity : null;
                            Intrinsics.checkNotNull(activity6);
                            drawable = androidx.core.content.ContextCompat.getDrawable(activity6, upBackground);
                        }
                        view2.setBackground(drawable);
                        BasketballEventAdapter basketballEventAdapter2 = eventViewHolder.parentAdapter;
                        // Same delayed hand-off as for home, with side 1 (away).
                        new Handler(Looper.getMainLooper()).postDelayed(new MarketUpdateRunnable(eventViewHolder, awayBackground, basketballEventAdapter2, position, 1), 5000L);
                    } else {
                        ToastManager toastManager6 = AppHelper.getSharedInstance();
                        Activity activity6 = toastManager6 != null ? toastManager6.activity : null;
                        Intrinsics.checkNotNull(activity6);
                        view2.setBackground(androidx.core.content.ContextCompat.getDrawable(activity6, awayBackground));
                        Views.makeInvisible(lottieAnimationView4);
                        Views.makeInvisible(lottieAnimationView3);
                    }
                    // Removing before the put below moves this key to the end of the
                    // LinkedHashMap's insertion order. A put on an existing key alone would leave
                    // it in its old place.
                    linkedHashMap.remove(Integer.valueOf(line.getMarketlineId()));
                }
                // Stores the current odds for the next bind to compare against. On the first bind
                // of a line there is no entry, so no arrows appear; with odds 1.90 and 1.95 the
                // map then holds those two values.
                Pair[] prices = new Pair[2];
                Double homeOdds = wagerSelection2.getOdds();
                prices[0] = new Pair("sbkHomePrice", homeOdds);
                Double awayOdds = wagerSelection4.getOdds();
                prices[1] = new Pair("sbkAwayPrice", awayOdds);
                linkedHashMap.put(line.getMarketlineId(), kotlin.collections.MapsKt.mapOf(prices));

                Double handicap = wagerSelection2.getHandicap();
                OddsFormatter oddsFormatter = OddsFormatter.INSTANCE;
                String awayText;
                // Both handicaps must be present; otherwise the two sides show their selection
                // names. If the two formatted handicaps differ, or either one is "0", each side
                // shows its own formatted handicap.
                if (handicap != null && wagerSelection4.getHandicap() != null) {
                    if (Intrinsics.areEqual(WagerHelpers.formatHandicap(wagerSelection2), OddsFormatter.formatHandicap(wagerSelection4.getHandicap()))
                            && !Intrinsics.areEqual(OddsFormatter.formatHandicap(wagerSelection2.getHandicap()), "0")
                            && !Intrinsics.areEqual(OddsFormatter.formatHandicap(wagerSelection4.getHandicap()), "0")) {
                        int overUnderId = BetTypeOption.OU.id;
                        Integer selectedId = adapter.selectedMarketTypeId;
                        // For bet types other than over/under with matching handicaps, the sign
                        // prefix depends only on the home side. If the home handicap text contains
                        // "-", home gets "+" and away "-". Otherwise a positive home handicap
                        // gives home "-" and away "+", and anything else gives home "+" and away
                        // "-".
                        if (selectedId == null || overUnderId != selectedId.intValue()) {
                            if (kotlin.text.StringsKt.contains(OddsFormatter.formatHandicap(wagerSelection2.getHandicap()), "-", false)) {
                                WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(wagerSelection2)}, 1, "+%s", "format(format, *args)", textView5);
                                awayText = String.format("-%s", Arrays.copyOf(new Object[]{WagerHelpers.formatHandicap(wagerSelection4)}, 1));
                            } else if (wagerSelection2.getHandicap() > 0.0) {
                                WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(wagerSelection2)}, 1, "-%s", "format(format, *args)", textView5);
                                awayText = String.format("+%s", Arrays.copyOf(new Object[]{WagerHelpers.formatHandicap(wagerSelection4)}, 1));
                            } else {
                                WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(wagerSelection2)}, 1, "+%s", "format(format, *args)", textView5);
                                awayText = String.format("-%s", Arrays.copyOf(new Object[]{WagerHelpers.formatHandicap(wagerSelection4)}, 1));
                            }
                        } else {
                            // Over/under shows each selection together with its handicap through
                            // the odds formatter instead of adding signs.
                            textView5.setText(oddsFormatter.formatSelectionWithHandicap(wagerSelection2));
                            awayText = oddsFormatter.formatSelectionWithHandicap(wagerSelection4);
                        }
                    } else {
                        textView5.setText(OddsFormatter.formatHandicap(wagerSelection2.getHandicap().doubleValue()));
                        awayText = OddsFormatter.formatHandicap(wagerSelection4.getHandicap());
                    }
                } else {
                    textView5.setText(wagerSelection2.getSelectionName());
                    awayText = wagerSelection4.getSelectionName();
                }
                textView4.setText(awayText);
                // The odds are turned into text with String.valueOf before formatting, so the
                // input is the plain double text, such as "1.85".
                textView6.setText(OddsFormatter.formatAmountText(String.valueOf(wagerSelection2.getOdds())));
                textView7.setText(OddsFormatter.formatAmountText(String.valueOf(wagerSelection4.getOdds())));
            }
            // Each side shows its price and odds only when its selection exists and the line is
            // unlocked; otherwise its close icon is shown. Both sides are handled independently.
            Views.showIf(textView5, wagerSelection2 != null && !isLocked);
            Views.showIf(textView6, wagerSelection2 != null && !isLocked);
            Views.showIf(imageView3, wagerSelection2 == null || isLocked);
            Views.showIf(textView4, wagerSelection4 != null && !isLocked);
            Views.showIf(textView7, wagerSelection4 != null && !isLocked);
            Views.showIf(imageView2, wagerSelection4 == null || isLocked);
            // An unlocked side with a selection gets OddsClickListener with its side index (0
            // home, 1 away). A missing or locked side gets IndexedClickListener with code 7 for
            // home or 8 for away.
            if (!isLocked) {
                if (wagerSelection2 != null) {
                    view3.setOnClickListener(new OddsClickListener(eventViewHolder.parentAdapter, event, line, wagerSelection2, eventViewHolder, position, 0));
                } else {
                    view3.setOnClickListener(new IndexedClickListener(7));
                }
                if (wagerSelection4 != null) {
                    view2.setOnClickListener(new OddsClickListener(eventViewHolder.parentAdapter, event, line, wagerSelection4, eventViewHolder, position, 1));
                } else {
                    view2.setOnClickListener(new IndexedClickListener(8));
                }
            } else {
                view3.setOnClickListener(new IndexedClickListener(7));
                view2.setOnClickListener(new IndexedClickListener(8));
            }
        } else {
            // With no qualifying market line, every price text is hidden, both close icons are
            // shown and the backgrounds are reset. Arrows are cleared, marketPrices is not
            // touched, and the click codes 9 and 10 are used instead of 7 and 8.
            Views.hide(textView5);
            Views.hide(textView6);
            Views.hide(textView4);
            Views.hide(textView7);
            Views.show(imageView2);
            Views.show(imageView3);
            ToastManager toastManager3 = AppHelper.getSharedInstance();
            Activity activity3 = toastManager3 != null ? toastManager3.activity : null;
            Intrinsics.checkNotNull(activity3);
            view3.setBackground(androidx.core.content.ContextCompat.getDrawable(activity3, R.drawable.n8sbk_odds_price_rect_bg));
            ToastManager toastManager4 = AppHelper.getSharedInstance();
            Activity activity4 = toastManager4 != null ? toastManager4.activity : null;
            Intrinsics.checkNotNull(activity4);
            view2.setBackground(androidx.core.content.ContextCompat.getDrawable(activity4, R.drawable.n8sbk_odds_price_rect_bg));
            Views.makeInvisible(lottieAnimationView);
            Views.makeInvisible(lottieAnimationView2);
            Views.makeInvisible(lottieAnimationView3);
            Views.makeInvisible(lottieAnimationView4);
            view3.setOnClickListener(new IndexedClickListener(9));
            view2.setOnClickListener(new IndexedClickListener(10));
            // Same visibility-gated stream click as in the market branch, so the stream icon is
            // clickable whether or not a market is shown.
            if (view.getVisibility() == View.VISIBLE) {
                view.setOnClickListener(new MarketClickListener3(eventViewHolder, event, adapter));
            }
        }

        Collection relatedScores = event.getRelatedScores();
        // A null or empty list of related scores hides the period list without any further work.
        boolean noRelatedScores = relatedScores == null || relatedScores.isEmpty();
        RecyclerView recyclerView = eventViewHolder.setResultList;
        if (!noRelatedScores) {
            // Each group type is taken only when it occurs exactly once.
            RelatedScores groupFourScores = null;
            boolean groupFourFound = false;
            for (RelatedScores scores : event.getRelatedScores()) {
                if (scores.getEventGroupTypeId() == 4) {
                    if (groupFourFound) {
                        groupFourScores = null;
                        break;
                    }
                    groupFourScores = scores;
                    groupFourFound = true;
                }
            }
            RelatedScores groupFiveScores = null;
            boolean groupFiveFound = false;
            for (RelatedScores scores : event.getRelatedScores()) {
                if (scores.getEventGroupTypeId() == 5) {
                    if (groupFiveFound) {
                        groupFiveScores = null;
                        break;
                    }
                    groupFiveScores = scores;
                    groupFiveFound = true;
                }
            }
            RelatedScores groupSixScores = null;
            boolean groupSixFound = false;
            for (RelatedScores scores : event.getRelatedScores()) {
                if (scores.getEventGroupTypeId() == 6) {
                    if (groupSixFound) {
                        groupSixScores = null;
                        break;
                    }
                    groupSixScores = scores;
                    groupSixFound = true;
                }
            }
            RelatedScores groupSevenScores = null;
            boolean groupSevenFound = false;
            for (RelatedScores scores : event.getRelatedScores()) {
                if (scores.getEventGroupTypeId() == 7) {
                    if (groupSevenFound) {
                        groupSevenScores = null;
                        break;
                    }
                    groupSevenScores = scores;
                    groupSevenFound = true;
                }
            }
            // Collects the groups in the fixed order 4, 5, 6, 7. A group that is missing, or
            // appears more than once, is left out, and the list is hidden when none remain.
            ArrayList arrayList2 = new ArrayList();
            if (groupFourScores != null) {
                arrayList2.add(groupFourScores);
            }
            if (groupFiveScores != null) {
                arrayList2.add(groupFiveScores);
            }
            if (groupSixScores != null) {
                arrayList2.add(groupSixScores);
            }
            if (groupSevenScores != null) {
                arrayList2.add(groupSevenScores);
            }
            if (!arrayList2.isEmpty()) {
                Views.show(recyclerView);
                String currentRbTime = event.getRBTime();
                int currentPeriod;
                // "HT" gives period 2 and "FT" gives period 4. Any other clock has its spaces
                // removed and uses its second character: "Q3 05:12" becomes "Q305:12", whose '3'
                // gives period 3.
                if (Intrinsics.areEqual(currentRbTime, "HT")) {
                    currentPeriod = 2;
                } else if (!Intrinsics.areEqual(currentRbTime, "FT")) {
                    String periodRbTime = event.getRBTime();
                    String periodText = String.valueOf(periodRbTime != null ? StringsKt.replace(periodRbTime, " ", "", false) : null);
                    // A null clock becomes "null" and is treated as period 4 because its second
                    // character is not a digit; a text shorter than two characters is treated so too.
                    char periodChar = periodText.length() > 1 ? periodText.charAt(1) : ' ';
                    if (!Intrinsics.areEqual(String.valueOf(periodChar), "H") && !Intrinsics.areEqual(String.valueOf(periodChar), "L")
                            && !kotlin.text.StringsKt.contains(periodText, "OT", false) && Character.isDigit(periodChar)) {
                        // Only a digit reaches this parse.
                        currentPeriod = Integer.parseInt(String.valueOf(periodChar));
                    } else {
                        // "H", "L", "OT" or any other non-digit texts are treated as period 4.
                        currentPeriod = 4;
                    }
                } else {
                    currentPeriod = 4;
                }
                // A new SetScoresAdapter and a new horizontal LinearLayoutManager are created on
                // every bind. The current period is passed to the adapter along with the collected
                // groups.
                eventViewHolder.detailedScoreAdapter = new SetScoresAdapter(arrayList2, currentPeriod);
                recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                SetScoresAdapter detailedScoreAdapter = eventViewHolder.detailedScoreAdapter;
                recyclerView.setAdapter(detailedScoreAdapter);
            } else {
                Views.hide(recyclerView);
            }
        } else {
            Views.hide(recyclerView);
        }
        // The whole row forwards clicks to ClickDispatcher with this adapter, the bound position
        // and selector 10.
        eventViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, position, 10));
    }
}
