/*
 * Binds tennis events into list rows. Each row shows two teams with logos, a favourite star, a
 * time or live label, scores, a stream icon and two priced selections from one market line.
 * onBindViewHolder does all the work: it maps selectedMarketTypeId to a BetTypeOption and a
 * selection code, finds that bet type's period-1 market line, and draws its two wager selections
 * as odds, handicaps, names or lock icons. Between binds, previousPrices keeps each line's last
 * odds so the next bind can show up or down arrows. The view model comes lazily from Koin, and the
 * Activity is fetched from AppHelper's shared instance each time a context is needed.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.RequestOptions;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.RelatedScores;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.StreamVideo;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.selvenia.v9.R;

import dates.DateFormatter;
import app.koin.KoinResolver;
import kotlin.Lazy;
import kotlin.Pair;
import app.lobby.events.WagerHelpers;
import app.sbk.util2.OddsFormatter;
import app.velderio.ui.SetScoresAdapter;
import app.util.Views;
import app.ui.click.ClickDispatcher;
import app.ui.clicks.IndexedClickListener;
import app.util.ToastManager;
import analytics.AppHelper;
import app.util.AppConfig;
import app.util.UiHelper;
import app.util.BetPreferences;
import app.util.BetTypeOption;
import app.util.SharedUtils;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import org.json.JSONObject;

/**
 * RecyclerView adapter whose public fields are set from outside and read on every bind. After
 * changing events, selectedTab, selectedMarketTypeId, selectedEvents or streamVideos, the caller
 * must refresh the list, because rows only pick up new values when they are rebound.
 */
public final class TennisEventAdapter extends RecyclerView.Adapter implements KoinComponent {
    public JalveDorController selectedMarket;
    public SelectionTarget leagueViewHolder;
    /**
     * Id of the chosen bet type, matched against each BetTypeOption.id during bind. When it is
     * null or matches no option, no option is found, the selection code stays 0, no market line
     * qualifies, and every row shows both lock icons.
     */
    public Integer selectedMarketTypeId;
    /**
     * Tab index read during bind. With 0, scores and the serve icons are shown. With 3, scores
     * show only for in-play favourites. Any other value hides scores and serve icons.
     */
    public int selectedTab;
    /**
     * Backing list of Event rows. It starts as Kotlin's shared empty list, so getItemCount is 0
     * until a list is assigned.
     */
    public List events = EmptyList.INSTANCE;
    /**
     * Maps a market line id to a two-entry map of "sbkHomePrice" and "sbkAwayPrice" odds from the
     * previous bind. It is insertion-ordered, and each bind that shows a line removes that line's
     * entry and puts it back with the current odds.
     */
    public final LinkedHashMap previousPrices = new LinkedHashMap();
    /**
     * Resolved once, on first getValue, under a lock. Because it is declared before
     * selectedEvents, it is already set when that field's initializer calls getViewModel; swapping
     * the two declarations would make that call read a null field.
     */
    public final Lazy viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 29));
    /**
     * Taken from the view model when the adapter is built. Bind reads the list of events stored
     * under key 3 and compares their event ids with the row's event.
     */
    public Map selectedEvents = getViewModel().getSportFavEvents();
    /**
     * Stream videos keyed by event id. Bind shows the stream icon only for events that have an
     * entry here.
     */
    public Map streamVideos = new LinkedHashMap();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The body is wrapped so that checked exceptions, such as a JSONException from parsing
        // extra info, can escape through sneakyThrow even though onBindViewHolder declares none.
        try {
            EventViewHolder holder = (EventViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(holder, "holder");
            Event event = (Event) this.events.get(position);
            Intrinsics.checkNotNullParameter(event, "event");
            BetTypeOption[] betTypeOptions = BetTypeOption.values();
            int optionCount = betTypeOptions.length;
            Integer zero = 0;
            int optionIndex = 0;
            BetTypeOption betTypeOption;
            TennisEventAdapter tennisEventAdapter;
            // Linear search for the first BetTypeOption whose id equals selectedMarketTypeId. Each
            // pass also re-reads holder.adapter, which is the adapter the holder was created with
            // in onCreateViewHolder. If the search runs past the end, betTypeOption is null.
            while (true) {
                tennisEventAdapter = holder.adapter;
                if (optionIndex >= optionCount) {
                    betTypeOption = null;
                    break;
                }
                betTypeOption = betTypeOptions[optionIndex];
                int optionId = betTypeOption.id;
                Integer selectedId = tennisEventAdapter.selectedMarketTypeId;
                if (selectedId != null && optionId == selectedId.intValue()) {
                    break;
                }
                optionIndex++;
            }
            // Picks the first code from UnboxedEnums.values(4) whose level code equals the tier
            // code of the option's selectionCount. If there is no option, the count is 0, or
            // nothing matches, selectionCode stays 0, and later lookups treat 0 as "no selection".
            int[] selectionCodes = UnboxedEnums.values(4);
            int codeCount = selectionCodes.length;
            int codeIndex = 0;
            int selectionCode;
            while (true) {
                if (codeIndex >= codeCount) {
                    selectionCode = 0;
                    break;
                }
                selectionCode = selectionCodes[codeIndex];
                int count;
                if (betTypeOption != null && (count = betTypeOption.selectionCount) != 0
                        && SharedUtils.toLevelCode(selectionCode) == SharedUtils.toTierCode(count)) {
                    break;
                }
                codeIndex++;
            }
            // Glide needs a context, so it uses the Activity held by AppHelper's shared instance.
            // If there is no shared instance or it has no Activity, checkNotNull throws a
            // NullPointerException and the bind fails.
            ToastManager sharedInstance = AppHelper.getSharedInstance();
            Activity activity = sharedInstance != null ? sharedInstance.activity : null;
            Intrinsics.checkNotNull(activity);
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
            String logoBaseUrl = AppConfig.teamLogoUrl;
            // The logo URL is AppConfig.teamLogoUrl followed by the team id and ".png". For
            // example, home team id 57 loads base + "57.png". The placeholder drawable is shown
            // while loading and also on error.
            requestManager.load(logoBaseUrl + event.getHomeTeamId() + ".png")
                    .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                    .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(holder.homeTeamIcon);
            ToastManager sharedInstance2 = AppHelper.getSharedInstance();
            Activity activity2 = sharedInstance2 != null ? sharedInstance2.activity : null;
            Intrinsics.checkNotNull(activity2);
            com.bumptech.glide.Glide.with(activity2).load(logoBaseUrl + event.getAwayTeamId() + ".png")
                    .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                    .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(holder.awayTeamIcon);
            // The favourite click listener gets the holder, the adapter and the event. The star's
            // selected state is set below from the stored favourites, not by this listener.
            MarketClickListener4 favoriteClickListener = new MarketClickListener4(holder, tennisEventAdapter, event);
            holder.favStarIcon.setOnClickListener(favoriteClickListener);
            boolean isFavorite;
            // The row counts as a favourite only when key 3 exists, its list is non-null, and some
            // entry has the same event id. A missing key or a null list both leave the star
            // unselected.
            if (tennisEventAdapter.selectedEvents.containsKey(3)) {
                List favorites = (List) tennisEventAdapter.selectedEvents.get(3);
                Boolean found;
                if (favorites != null) {
                    boolean contains = false;
                    if (!favorites.isEmpty()) {
                        Iterator favoriteIterator = favorites.iterator();
                        while (favoriteIterator.hasNext()) {
                            if (((Event) favoriteIterator.next()).getEventId() == event.getEventId()) {
                                contains = true;
                                break;
                            }
                        }
                    }
                    found = contains;
                } else {
                    found = null;
                }
                isFavorite = Intrinsics.areEqual(found, Boolean.TRUE);
            } else {
                isFavorite = false;
            }
            holder.favStarIcon.setSelected(isFavorite);
            // The row position is stored as a tag on the time text so that code reading the view
            // later can recover which row it belongs to.
            Integer tag = position;
            TextView dateText = holder.durationTime;
            dateText.setTag(tag);
            String rbTime;
            // A non-null RB time is shown as is, except that "!live" in any letter case, for
            // example "!LIVE", is replaced by the localized live label. A null RB time falls back
            // to the formatted event date.
            if (event.getRBTime() != null) {
                rbTime = event.getRBTime();
                String lowerCase = rbTime.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (Intrinsics.areEqual(lowerCase, "!live")) {
                    rbTime = UiHelper.INSTANCE.getString(R.string.n8sbk_sport_game_type_eng_live);
                }
            } else {
                rbTime = DateFormatter.formatEventDate(event.getEventDate());
            }
            dateText.setText(rbTime);
            int groundTypeId = event.getGroundTypeId();
            ImageView groundTypeIcon = holder.groundIcon;
            // The ground icon is shown only for ground type 0. Otherwise it is made invisible
            // rather than gone, so it still keeps its space in the layout.
            if (groundTypeId == 0) {
                Views.show(groundTypeIcon);
            } else {
                Views.makeInvisible(groundTypeIcon);
            }
            // Shows the total market line count with a leading plus, so 42 lines read "+42".
            holder.marketCount.setText(app.misc.CommonUtils2.formatChecked(new Object[]{event.getTotalMarketLineCount()}, 1, "+%s", "format(format, *args)"));
            // On the favourites tab, scores are shown only for favourite events that are in play
            boolean showScores;
            if (tennisEventAdapter.selectedTab == 3) {
                // The same event-id search as for the star is repeated here. It is needed because
                // this branch also requires the favourite copy of the event to have a non-blank RB
                // time.
                List favorites = (List) tennisEventAdapter.selectedEvents.get(3);
                Boolean found;
                if (favorites != null) {
                    boolean contains = false;
                    if (!favorites.isEmpty()) {
                        Iterator favoriteIterator = favorites.iterator();
                        while (favoriteIterator.hasNext()) {
                            if (((Event) favoriteIterator.next()).getEventId() == event.getEventId()) {
                                contains = true;
                                break;
                            }
                        }
                    }
                    found = contains;
                } else {
                    found = null;
                }
                if (Intrinsics.areEqual(found, Boolean.TRUE)) {
                    Object favoriteList = tennisEventAdapter.selectedEvents.get(3);
                    Intrinsics.checkNotNull(favoriteList);
                    // The favourites are first filtered to entries with this event id, and the
                    // first of those is taken. With duplicate entries, only the first copy's RB
                    // time decides whether scores are shown.
                    ArrayList matches = new ArrayList();
                    for (Object item : (Iterable) favoriteList) {
                        if (((Event) item).getEventId() == event.getEventId()) {
                            matches.add(item);
                        }
                    }
                    Iterator matchIterator = matches.iterator();
                    Object match;
                    while (true) {
                        if (!matchIterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = matchIterator.next();
                        if (((Event) match).getEventId() == event.getEventId()) {
                            break;
                        }
                    }
                    Event favoriteEvent = (Event) match;
                    String favoriteRbTime = favoriteEvent != null ? favoriteEvent.getRBTime() : null;
                    showScores = favoriteRbTime != null && !kotlin.text.StringsKt.isBlank(favoriteRbTime);
                } else {
                    showScores = false;
                }
            } else {
                showScores = false;
            }
            int selectedTab = tennisEventAdapter.selectedTab;
            TextView awayScoreText = holder.awayTeamSetScore;
            TextView homeScoreText = holder.homeTeamSetScore;
            View sveStreamIcon = holder.liveStreamIcon;
            // Scores and the stream icon are hidden only when the tab is not 0 and the favourites
            // rule did not turn them on. The views are made invisible, so the row keeps its shape.
            if (selectedTab != 0 && !showScores) {
                Views.makeInvisible(homeScoreText);
                Views.makeInvisible(awayScoreText);
                Views.makeInvisible(sveStreamIcon);
            } else {
                homeScoreText.setText(String.valueOf(event.getHomeScore()));
                awayScoreText.setText(String.valueOf(event.getAwayScore()));
                // With no stream entry for this event, the icon is hidden outright, and it later
                // gets no click handler because it is not visible.
                if (tennisEventAdapter.streamVideos.containsKey(event.getEventId())) {
                    List videos = (List) tennisEventAdapter.streamVideos.get(event.getEventId());
                    // The first call hides the icon for an empty list. The second call has the
                    // final say: an empty list stays hidden, and otherwise the icon shows only
                    // when the first video's URL is not blank. A null list leaves holder.subtitle
                    // as it was from an earlier bind.
                    Views.showIf(sveStreamIcon, !(videos == null || videos.isEmpty()));
                    if (videos != null && !videos.isEmpty()) {
                        holder.subtitle = ((StreamVideo) kotlin.collections.CollectionsKt.first(videos)).getUrl();
                    }
                    Views.showIf(sveStreamIcon, (videos == null || !videos.isEmpty()) && !kotlin.text.StringsKt.isBlank(holder.subtitle));
                } else {
                    Views.hide(sveStreamIcon);
                }
            }
            holder.homeTeamName.setText(event.getHomeTeam());
            holder.awayTeamName.setText(event.getAwayTeam());
            List<MarketLine> marketLines = event.getMarketLines();
            boolean hasMainLine = false;
            // The check only skips the loop for an empty list. hasMainLine becomes true when some
            // line has the option's group bet type id and period 1; without an option it stays
            // false.
            if (!(marketLines instanceof Collection) || !marketLines.isEmpty()) {
                for (MarketLine candidate : marketLines) {
                    int count;
                    boolean matchesBetType = betTypeOption != null && (count = betTypeOption.selectionCount) != 0
                            && candidate.getBetTypeId() == SharedUtils.toGroupCode(count);
                    if (matchesBetType && candidate.getPeriodId() == 1) {
                        hasMainLine = true;
                        break;
                    }
                }
            }
            // Views are pulled from the holder into locals so that both selections can be styled
            // in parallel below. The first selection's state is applied to the layout held in
            // awayTeamMarketLayout, and the second selection's state to the one in
            // homeTeamMarketLayout.
            ImageView firstLockIcon = holder.closeHomeMarketIcon;
            ImageView secondLockIcon = holder.closeAwayMarketIcon;
            LottieAnimationView secondOddsDownAnim = holder.downArrowAwayAnim;
            LottieAnimationView secondOddsUpAnim = holder.upArrowAwayAnim;
            LottieAnimationView firstOddsUpAnim = holder.upArrowHomeAnim;
            LottieAnimationView firstOddsDownAnim = holder.downArrowHomeAnim;
            TextView secondOddsText = holder.awayTeamPrice;
            TextView firstOddsText = holder.homeTeamPrice;
            View sveHomeMarketLayout = holder.homeTeamMarketLayout;
            View sveAwayMarketLayout = holder.awayTeamMarketLayout;
            TextView secondHandicapText = holder.awayTeamOdds;
            TextView firstHandicapText = holder.homeTeamOdds;
            if (hasMainLine) {
                // The search repeats the predicate that set hasMainLine, so it finds the same
                // first matching line. The throw is only reached if the list changed between the
                // two passes.
                Iterator<MarketLine> lineIterator = event.getMarketLines().iterator();
                MarketLine line;
                while (true) {
                    if (!lineIterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    line = lineIterator.next();
                    int count;
                    boolean matchesBetType = betTypeOption != null && (count = betTypeOption.selectionCount) != 0
                            && line.getBetTypeId() == SharedUtils.toGroupCode(count);
                    if (matchesBetType && line.getPeriodId() == 1) {
                        break;
                    }
                }
                WagerSelection wagerSelection = null;
                // The first and second selections are found by selection id, using the
                // channel-count and square codes of selectionCode. Either can stay null, and that
                // side then shows a lock icon below.
                for (WagerSelection candidate : line.getWagerSelections()) {
                    if (selectionCode != 0 && candidate.getSelectionId() == SharedUtils.toChannelCount(selectionCode)) {
                        wagerSelection = candidate;
                        break;
                    }
                }
                WagerSelection wagerSelection2 = null;
                for (WagerSelection candidate : line.getWagerSelections()) {
                    if (selectionCode != 0 && candidate.getSelectionId() == SharedUtils.toSquareCode(selectionCode)) {
                        wagerSelection2 = candidate;
                        break;
                    }
                }
                // A line counts as locked when its flag is set or its status id is 2. A locked
                // line gets no parley highlight, no price arrows and no bet click handlers.
                boolean locked = line.getIsLocked() || line.getMarketlineStatusId() == 2;
                boolean firstSelected;
                boolean secondSelected;
                if (!locked && tennisEventAdapter.getViewModel().hasKey("selectedParley")) {
                    // The single selected parley of this event group, or null when there is none or several
                    Iterator parleyIterator = tennisEventAdapter.getViewModel().getSelectedParleys().iterator();
                    boolean found = false;
                    Object single = null;
                    while (true) {
                        if (parleyIterator.hasNext()) {
                            Object candidate = parleyIterator.next();
                            if (((SelectedParley) candidate).getEvent().getEventGroupId() != event.getEventGroupId()) {
                                continue;
                            }
                            // Example: if the group has parleys P1 and P2, P1 is kept first; when
                            // P2 also matches, the check fails, single is reset to null, and no
                            // side is highlighted.
                            if (!found) {
                                single = candidate;
                                found = true;
                                continue;
                            }
                        } else if (found) {
                            break;
                        }
                        single = null;
                        break;
                    }
                    SelectedParley selectedParley = (SelectedParley) single;
                    if (selectedParley != null) {
                        String wagerSelectionId = selectedParley.getWagerSelectionInfo().getWagerSelectionId();
                        // The chosen parley's wager selection id is compared with the first
                        // selection's id, then with the second's. If it matches neither, or a
                        // selection is missing, that side stays unselected.
                        if (Intrinsics.areEqual(wagerSelectionId, wagerSelection != null ? wagerSelection.getWagerSelectionId() : null)) {
                            firstSelected = true;
                            secondSelected = false;
                        } else if (Intrinsics.areEqual(wagerSelectionId,
                                wagerSelection2 != null ? wagerSelection2.getWagerSelectionId() : null)) {
                            firstSelected = false;
                            secondSelected = true;
                        } else {
                            firstSelected = false;
                            secondSelected = false;
                        }
                    } else {
                        firstSelected = false;
                        secondSelected = false;
                    }
                } else {
                    firstSelected = false;
                    secondSelected = false;
                }
                // The selected state goes on both the handicap and the odds text of a side, so
                // their selector colours switch together.
                firstHandicapText.setSelected(firstSelected);
                firstOddsText.setSelected(firstSelected);
                secondHandicapText.setSelected(secondSelected);
                secondOddsText.setSelected(secondSelected);
                // The chosen parley background or the plain price background is picked per side.
                // These ids are also passed to the delayed tasks below.
                int firstBackground = firstSelected ? R.drawable.n8sbk_selected_parley_bg : R.drawable.n8sbk_odds_price_rect_bg;
                int secondBackground = secondSelected ? R.drawable.n8sbk_selected_parley_bg : R.drawable.n8sbk_odds_price_rect_bg;
                ToastManager sharedInstance3 = AppHelper.getSharedInstance();
                Activity activity3 = sharedInstance3 != null ? sharedInstance3.activity : null;
                Intrinsics.checkNotNull(activity3);
                sveAwayMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity3, firstBackground));
                ToastManager sharedInstance4 = AppHelper.getSharedInstance();
                Activity activity4 = sharedInstance4 != null ? sharedInstance4.activity : null;
                Intrinsics.checkNotNull(activity4);
                sveHomeMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity4, secondBackground));
                firstOddsText.setTag(Integer.valueOf(position));
                secondOddsText.setTag(Integer.valueOf(position));
                // The stream click handler is attached only when the icon is showing.
                if (sveStreamIcon.getVisibility() == View.VISIBLE) {
                    sveStreamIcon.setOnClickListener(new MarketClickListener4(holder, event, tennisEventAdapter));
                }
                // Price tracking needs both selections. If either is missing, previousPrices is
                // left untouched for this line, and the price texts are hidden further down.
                if (wagerSelection != null && wagerSelection2 != null) {
                    LinkedHashMap previousPrices = tennisEventAdapter.previousPrices;
                    // A change is judged only against a stored entry. The first bind of a line has
                    // none, so it shows no arrows and just records its odds. A missing or null
                    // stored price counts as 0.0.
                    if (previousPrices.containsKey(line.getMarketlineId())) {
                        Map prices = (Map) previousPrices.get(line.getMarketlineId());
                        Double storedFirst;
                        double previousFirst;
                        if (prices != null && (storedFirst = (Double) prices.get("sbkHomePrice")) != null) {
                            previousFirst = storedFirst;
                        } else {
                            previousFirst = 0.0;
                        }
                        Double storedSecond;
                        double previousSecond;
                        if (prices != null && (storedSecond = (Double) prices.get("sbkAwayPrice")) != null) {
                            previousSecond = storedSecond;
                        } else {
                            previousSecond = 0.0;
                        }
                        // Example: stored 1.85 and now 1.90, so previousFirst is less than the
                        // odds. The up arrow shows, the down arrow hides, the up background is
                        // set, and a MarketUpdateTask2 for side 0 is posted to the main looper to
                        // run 5000 ms later.
                        if (previousFirst != wagerSelection.getOdds() && !locked) {
                            Views.showIf(firstOddsDownAnim, previousFirst > wagerSelection.getOdds());
                            Views.showIf(firstOddsUpAnim, previousFirst < wagerSelection.getOdds());
                            int downBackground = firstSelected ? R.drawable.n8sbk_odds_price_rect_mkt_down_selected
                                    : R.drawable.n8sbk_odds_price_rect_mkt_down_bg;
                            int upBackground = firstSelected ? R.drawable.n8sbk_odds_price_rect_mkt_up_selected
                                    : R.drawable.n8sbk_odds_price_rect_mkt_up_bg;
                            Drawable drawable;
                            if (previousFirst > wagerSelection.getOdds()) {
                                ToastManager current = AppHelper.getSharedInstance();
                                Activity currentActivity = current != null ? current.activity : null;
                                Intrinsics.checkNotNull(currentActivity);
                                drawable = androidx.core.content.ContextCompat.getDrawable(currentActivity, downBackground);
                            } else {
                                ToastManager current = AppHelper.getSharedInstance();
                                Activity currentActivity = current != null ? current.activity : null;
                                Intrinsics.checkNotNull(currentActivity);
                                drawable = androidx.core.content.ContextCompat.getDrawable(currentActivity, upBackground);
                            }
                            sveAwayMarketLayout.setBackground(drawable);
                            TennisEventAdapter holderAdapter = holder.adapter;
                            new Handler(Looper.getMainLooper()).postDelayed(new MarketUpdateTask2(holder, firstBackground, holderAdapter, position, 0), 5000L);
                        } else {
                            ToastManager current = AppHelper.getSharedInstance();
                            Activity currentActivity = current != null ? current.activity : null;
                            Intrinsics.checkNotNull(currentActivity);
                            sveAwayMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(currentActivity, firstBackground));
                            Views.hide(firstOddsDownAnim);
                            Views.hide(firstOddsUpAnim);
                        }
                        // Same comparison for the second selection, posting its MarketUpdateTask2
                        // with side index 1.
                        if (previousSecond != wagerSelection2.getOdds() && !locked) {
                            Views.showIf(secondOddsDownAnim, previousSecond > wagerSelection2.getOdds());
                            Views.showIf(secondOddsUpAnim, previousSecond < wagerSelection2.getOdds());
                            int downBackground = secondSelected ? R.drawable.n8sbk_odds_price_rect_mkt_down_selected
                                    : R.drawable.n8sbk_odds_price_rect_mkt_down_bg;
                            int upBackground = secondSelected ? R.drawable.n8sbk_odds_price_rect_mkt_up_selected
                                    : R.drawable.n8sbk_odds_price_rect_mkt_up_bg;
                            Drawable drawable;
                            if (previousSecond > wagerSelection2.getOdds()) {
                                ToastManager current = AppHelper.getSharedInstance();
                                Activity currentActivity = current != null ? current.activity : null;
                                Intrinsics.checkNotNull(currentActivity);
                                drawable = androidx.core.content.ContextCompat.getDrawable(currentActivity, downBackground);
                            } else {
                                ToastManager current = AppHelper.getSharedInstance();
                                Activity currentActivity = current != null ? current.activity : null;
                                Intrinsics.checkNotNull(currentActivity);
                                drawable = androidx.core.content.ContextCompat.getDrawable(currentActivity, upBackground);
                            }
                            sveHomeMarketLayout.setBackground(drawable);
                            TennisEventAdapter holderAdapter = holder.adapter;
                            new Handler(Looper.getMainLooper()).postDelayed(new MarketUpdateTask2(holder, secondBackground, holderAdapter, position, 1), 5000L);
                        } else {
                            ToastManager current = AppHelper.getSharedInstance();
                            Activity currentActivity = current != null ? current.activity : null;
                            Intrinsics.checkNotNull(currentActivity);
                            sveHomeMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(currentActivity, secondBackground));
                            Views.hide(secondOddsDownAnim);
                            Views.hide(secondOddsUpAnim);
                        }
                        // The old entry is removed before the new one is put, which moves this
                        // line to the end of the insertion-ordered map.
                        previousPrices.remove(Integer.valueOf(line.getMarketlineId()));
                    }
                    Integer marketlineId = line.getMarketlineId();
                    Pair[] priceEntries = new Pair[2];
                    Double firstOdds = wagerSelection.getOdds();
                    priceEntries[0] = new Pair("sbkHomePrice", firstOdds);
                    Double secondOdds = wagerSelection2.getOdds();
                    priceEntries[1] = new Pair("sbkAwayPrice", secondOdds);
                    // The current odds are stored under the two fixed keys, so the next bind of
                    // this line can compare against them.
                    previousPrices.put(marketlineId, kotlin.collections.MapsKt.mapOf(priceEntries));
                    int moneylineId = BetTypeOption.MONEYLINE.id;
                    Integer selectedId = tennisEventAdapter.selectedMarketTypeId;
                    // For any bet type other than moneyline, and also when no type is chosen, each
                    // side shows a signed handicap with its odds. For moneyline, each side shows
                    // its selection name with its odds.
                    if (selectedId == null || moneylineId != selectedId.intValue()) {
                        Double handicap = wagerSelection.getHandicap();
                        // Both handicaps must be non-null on this path; a null handicap makes
                        // checkNotNull throw.
                        Intrinsics.checkNotNull(handicap);
                        String firstHandicap = OddsFormatter.formatHandicap(handicap);
                        Double handicap2 = wagerSelection2.getHandicap();
                        Intrinsics.checkNotNull(handicap2);
                        String secondHandicap;
                        // When both handicaps format to the same non-"0" text, explicit opposite
                        // signs are added. If the first formats with a leading "-", or its value
                        // is not above zero, the first gets "+" and the second "-"; if it is
                        // positive, the first gets "-" and the second "+". Unequal or zero
                        // handicaps are shown as formatted.
                        if (Intrinsics.areEqual(firstHandicap, OddsFormatter.formatHandicap(handicap2))
                                && !Intrinsics.areEqual(OddsFormatter.formatHandicap(wagerSelection.getHandicap()), "0")
                                && !Intrinsics.areEqual(OddsFormatter.formatHandicap(wagerSelection2.getHandicap()), "0")) {
                            if (kotlin.text.StringsKt.startsWith(OddsFormatter.formatHandicap(wagerSelection.getHandicap()), "-", false)) {
                                WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(wagerSelection)}, 1, "+%s", "format(format, *args)", firstHandicapText);
                                secondHandicap = String.format("-%s", Arrays.copyOf(new Object[]{WagerHelpers.formatHandicap(wagerSelection2)}, 1));
                                Intrinsics.checkNotNullExpressionValue(secondHandicap, "format(format, *args)");
                            } else if (!(wagerSelection.getHandicap() > 0.0)) {
                                WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(wagerSelection)}, 1, "+%s", "format(format, *args)", firstHandicapText);
                                secondHandicap = app.misc.CommonUtils2.formatChecked(new Object[]{WagerHelpers.formatHandicap(wagerSelection2)}, 1, "-%s", "format(format, *args)");
                            } else {
                                WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(wagerSelection)}, 1, "-%s", "format(format, *args)", firstHandicapText);
                                secondHandicap = String.format("+%s", Arrays.copyOf(new Object[]{WagerHelpers.formatHandicap(wagerSelection2)}, 1));
                                Intrinsics.checkNotNullExpressionValue(secondHandicap, "format(format, *args)");
                            }
                        } else {
                            firstHandicapText.setText(OddsFormatter.formatHandicap(wagerSelection.getHandicap().doubleValue()));
                            secondHandicap = OddsFormatter.formatHandicap(wagerSelection2.getHandicap());
                        }
                        secondHandicapText.setText(secondHandicap);
                        firstOddsText.setText(OddsFormatter.formatAmountText(String.valueOf(wagerSelection.getOdds())));
                        secondOddsText.setText(OddsFormatter.formatAmountText(String.valueOf(wagerSelection2.getOdds())));
                    } else {
                        firstOddsText.setText(OddsFormatter.formatAmountText(String.valueOf(wagerSelection.getOdds())));
                        secondOddsText.setText(OddsFormatter.formatAmountText(String.valueOf(wagerSelection2.getOdds())));
                        firstHandicapText.setText(wagerSelection.getSelectionName());
                        secondHandicapText.setText(wagerSelection2.getSelectionName());
                    }
                }
                // Each side shows its texts only when its selection exists and the line is open;
                // otherwise the lock icon for that side is shown instead.
                Views.showIf(firstHandicapText, wagerSelection != null && !locked);
                Views.showIf(firstOddsText, wagerSelection != null && !locked);
                Views.showIf(firstLockIcon, wagerSelection == null || locked);
                Views.showIf(secondHandicapText, wagerSelection2 != null && !locked);
                Views.showIf(secondOddsText, wagerSelection2 != null && !locked);
                Views.showIf(secondLockIcon, wagerSelection2 == null || locked);
                // Bet clicks are wired only for an open line with a found selection, passing side
                // index 0 or 1. Any other case gets an IndexedClickListener, which replaces any
                // listener left on the view from an earlier bind.
                if (!locked) {
                    if (wagerSelection != null) {
                        TennisEventAdapter holderAdapter = holder.adapter;
                        sveAwayMarketLayout.setOnClickListener(new BetClickListener(holderAdapter, event, line, wagerSelection, holder, position, 0));
                    } else {
                        sveAwayMarketLayout.setOnClickListener(new IndexedClickListener(15));
                    }
                    if (wagerSelection2 != null) {
                        TennisEventAdapter holderAdapter = holder.adapter;
                        sveHomeMarketLayout.setOnClickListener(new BetClickListener(holderAdapter, event, line, wagerSelection2, holder, position, 1));
                    } else {
                        sveHomeMarketLayout.setOnClickListener(new IndexedClickListener(16));
                    }
                } else {
                    sveAwayMarketLayout.setOnClickListener(new IndexedClickListener(15));
                    sveHomeMarketLayout.setOnClickListener(new IndexedClickListener(16));
                }
            } else {
                // With no matching market line, both sides are reset to locked and plain. Arrows
                // are hidden and the layouts get their own IndexedClickListener codes, so a
                // recycled row keeps no state from another event.
                Views.makeInvisible(firstHandicapText);
                Views.makeInvisible(firstOddsText);
                Views.makeInvisible(secondHandicapText);
                Views.makeInvisible(secondOddsText);
                Views.show(secondLockIcon);
                Views.show(firstLockIcon);
                ToastManager sharedInstance3 = AppHelper.getSharedInstance();
                Activity activity3 = sharedInstance3 != null ? sharedInstance3.activity : null;
                Intrinsics.checkNotNull(activity3);
                sveAwayMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity3, R.drawable.n8sbk_odds_price_rect_bg));
                ToastManager sharedInstance4 = AppHelper.getSharedInstance();
                Activity activity4 = sharedInstance4 != null ? sharedInstance4.activity : null;
                Intrinsics.checkNotNull(activity4);
                sveHomeMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity4, R.drawable.n8sbk_odds_price_rect_bg));
                Views.hide(firstOddsDownAnim);
                Views.hide(firstOddsUpAnim);
                Views.hide(secondOddsUpAnim);
                Views.hide(secondOddsDownAnim);
                sveAwayMarketLayout.setOnClickListener(new IndexedClickListener(17));
                sveHomeMarketLayout.setOnClickListener(new IndexedClickListener(18));
            }
            // Extra info is parsed only when it is non-empty. Malformed JSON throws from the
            // JSONObject constructor, and that exception is rethrown unchecked. The parsed points
            // then overwrite the score texts set above.
            if (event.getExtraInfo().length() > 0) {
                String extraInfo = event.getExtraInfo();
                JSONObject jSONObject = new JSONObject(extraInfo);
                String server = jSONObject.optString("Server");
                Intrinsics.checkNotNullExpressionValue(server, "obj.optString(\"Server\")");
                Object homePoints = jSONObject.optString("HPoints");
                homeScoreText.setText((homePoints == null ? zero : homePoints).toString());
                String awayPoints = jSONObject.optString("APoints");
                awayScoreText.setText((awayPoints == null ? zero : awayPoints).toString());
                int currentTab = tennisEventAdapter.selectedTab;
                ImageView awayServeIcon = holder.awayTeamServiceIcon;
                ImageView homeServeIcon = holder.homeTeamServiceIcon;
                // Serve icons show only on tab 0. "H" shows the home icon and hides the away one;
                // "A" shows the away icon and then hides the home one through the reassigned
                // variable. Any other server value leaves both icons as an earlier bind left them.
                if (currentTab == 0) {
                    if (Intrinsics.areEqual(server, "H")) {
                        Views.show(homeServeIcon);
                        Views.makeInvisible(awayServeIcon);
                    } else if (Intrinsics.areEqual(server, "A")) {
                        Views.show(awayServeIcon);
                        awayServeIcon = homeServeIcon;
                        Views.makeInvisible(awayServeIcon);
                    }
                } else {
                    Views.makeInvisible(homeServeIcon);
                    Views.makeInvisible(awayServeIcon);
                }
                Collection relatedScores = event.getRelatedScores();
                boolean noRelatedScores = relatedScores == null || relatedScores.isEmpty();
                RecyclerView recyclerView = holder.setResultList;
                if (!noRelatedScores) {
                    // Set-score group type ids are 9 through 13 inclusive. The list is searched
                    // from its end for the last score in that range, but only its presence
                    // matters: when one exists, the whole related-scores list is copied and shown.
                    List setGroupTypes = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(9, 13));
                    List<RelatedScores> relatedScoresList = event.getRelatedScores();
                    ListIterator<RelatedScores> listIterator = relatedScoresList.listIterator(relatedScoresList.size());
                    RelatedScores lastSetScore = null;
                    while (listIterator.hasPrevious()) {
                        RelatedScores previous = listIterator.previous();
                        if (setGroupTypes.contains(previous.getEventGroupTypeId())) {
                            lastSetScore = previous;
                            break;
                        }
                    }
                    ArrayList scoreList = new ArrayList();
                    if (lastSetScore != null) {
                        scoreList.addAll(event.getRelatedScores());
                    }
                    if (!scoreList.isEmpty()) {
                        String eventRbTime = event.getRBTime();
                        // The second character of RB time is read as the current set number; a
                        // shorter RB time gives none. When there is none or it is not a digit, the
                        // adapter receives -1.
                        Character currentSet = eventRbTime != null && eventRbTime.length() > 1 ? eventRbTime.charAt(1) : null;
                        // All but the last score are shown, but never fewer than one. For example,
                        // 4 scores show 3 and 1 score shows 1.
                        int visibleCount = Math.max(scoreList.size() - 1, 1);
                        SetScoresAdapter scoresAdapter;
                        // Example: an RB time whose second character is '2' gives set number 2. A
                        // non-digit second character, or an RB time shorter than two characters,
                        // gives -1.
                        if ((currentSet != null ? kotlin.text.CharsKt.digitToIntOrNull(currentSet.charValue()) : null) != null) {
                            List visibleScores = kotlin.collections.CollectionsKt.take(scoreList, visibleCount);
                            int setNumber = Integer.parseInt(currentSet.toString());
                            scoresAdapter = new SetScoresAdapter(visibleScores, setNumber);
                        } else {
                            List visibleScores = kotlin.collections.CollectionsKt.take(scoreList, visibleCount);
                            scoresAdapter = new SetScoresAdapter(visibleScores, -1);
                        }
                        // The set-score adapter is stored on the holder first, then read back and
                        // attached to a horizontal list; a null field would throw an uninitialized
                        // property exception.
                        holder.detailedScoreAdapter = scoresAdapter;
                        recyclerView.getContext();
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                        SetScoresAdapter setScoresAdapter = holder.detailedScoreAdapter;
                        if (setScoresAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("detailedScoreAdapter");
                            throw null;
                        }
                        recyclerView.setAdapter(setScoresAdapter);
                        Views.show(recyclerView);
                    } else {
                        Views.makeInvisible(recyclerView);
                    }
                } else {
                    Views.makeInvisible(recyclerView);
                }
            }
            // The whole-row click goes to a ClickDispatcher that holds this adapter and the bound
            // position. Because the position is fixed at bind time, rows moved without a rebind
            // report their old index.
            holder.itemView.setOnClickListener(new ClickDispatcher(this, position, 12));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the tennis row layout into the parent without attaching it. The layout params
        // are then set to full width and content height.
        View view = app.jalvedor.net.CommonUtils2.inflateView(viewGroup, "parent", R.layout.n8sbk_item_event_tennis, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder keeps a reference to this adapter, and onBindViewHolder reads it back as
        // holder.adapter.
        return new EventViewHolder(this, view);
    }

    @Override
    public final int getItemCount() {
        return this.events.size();
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the event id, so it stays the same when the same event sits at a different
        // position.
        return ((Event) this.events.get(position)).getEventId();
    }

    @Override
    public final Koin getKoin() {
        // Koin lookups for this component use the global Koin context, which must be started
        // before viewModelLazy is first read.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    /**
     * The first call runs the lazy resolver; later calls return the same BetPreferences instance.
     */
    public final BetPreferences getViewModel() {
        return (BetPreferences) this.viewModelLazy.getValue();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original Throwable is thrown
        // unchanged and the caller's throw statement is never reached.
        throw (T) thrown;
    }
}
