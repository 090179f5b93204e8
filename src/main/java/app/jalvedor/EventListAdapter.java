/*
 * Binds each event in a list to one RecyclerView row: team logos, start or running time, market
 * count, scores, stream icon, a two-way odds market with price-change arrows, and, for one type, a
 * serve marker and set-score strip. onBindViewHolder turns selectedOddsType into a BetTypeOption
 * and a selection type. It uses them to pick a period-1 market line and its home and away wager
 * selections. It then compares their odds with the odds stored in priceHistory by an earlier bind
 * of the same line. The fields selectedEvents, streamVideosByEvent, priceHistory, displayMode and
 * selectedTypeId are shared row state read on every bind. Every image load and drawable lookup
 * needs the activity held by the shared ToastManager instance.
 */
package app.jalvedor;

import app.util.UnboxedEnums;
import kotlin.jvm.internal.Intrinsics;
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

import app.koin.KoinResolver;
import app.lobby.events.WagerHelpers;
import app.velderio.ui.SetScoresAdapter;
import app.ui.click.ClickDispatcher;
import app.ui.clicks.IndexedClickListener;
import app.util.AppConfig;
import app.util.BetPreferences;
import app.util.BetTypeOption;
import app.util.SharedUtils;
import app.util.ToastManager;
import app.util.UiHelper;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import dates.DateFormatter;
import app.sbk.util2.OddsFormatter;
import kotlin.text.StringsKt;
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
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class EventListAdapter extends RecyclerView.Adapter implements KoinComponent {
    public JalveDorController jalveDorController;
    public JalveDorController secondaryCallback;
    /**
     * Matched against BetTypeOption ids on every bind. While null, no option matches, so no market
     * line qualifies and both sides show their closed icons. A null value is also treated as "not
     * OU" when handicap text is built.
     */
    public Integer selectedOddsType;
    /**
     * Serve icons and the set-score strip appear only when this is true, selectedTypeId is 36 and
     * the event has non-empty extra info.
     */
    public boolean showServerInfo;
    /**
     * Mode 0 always shows scores and can show serve icons. Mode 3 shows scores only for favourite
     * events whose stored running time is non-blank. Any other value hides scores and the stream
     * icon.
     */
    public int displayMode;
    /**
     * Key into selectedEvents for favourite lookups; the value 36 also enables the serve and
     * set-score section.
     */
    public int selectedTypeId;
    /**
     * Starts as Kotlin's shared empty list. Bind positions, getItemCount and getItemId all index
     * this list, so it must be swapped as a whole before the adapter is notified.
     */
    public List events = EmptyList.INSTANCE;
    /**
     * Keyed by market line id. Each value maps "sbkHomePrice" and "sbkAwayPrice" to the odds seen
     * at the last bind of that line. The next bind compares against them to choose arrows and
     * backgrounds. Entries are written only for unlocked lines that have both selections.
     */
    public final LinkedHashMap priceHistory = new LinkedHashMap<>();
    /**
     * Created on the first getViewModel call. SYNCHRONIZED makes concurrent first calls share one
     * instance.
     */
    public final Lazy viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 26));
    /**
     * Field initializers run in order, so viewModelLazy above must already exist when this line
     * calls getViewModel during construction. Maps a type id to a list of events; an event counts
     * as a favourite when its id appears in the list for selectedTypeId.
     */
    public Map selectedEvents = getViewModel().getSportFavEvents();
    /**
     * Keyed by event id; the first video's URL in each list drives the stream icon.
     */
    public Map streamVideosByEvent = new LinkedHashMap<>();

    /**
     * The first call triggers the Koin resolution inside viewModelLazy; later calls return the
     * same instance.
     */
    public final BetPreferences getViewModel() {
        return (BetPreferences) this.viewModelLazy.getValue();
    }

    /**
     * Every row is rebuilt from scratch because holders are recycled. Any view state not set on a
     * given path keeps whatever an earlier event left in it.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Safe only because onCreateViewHolder always creates EventViewHolder2.
        EventViewHolder2 eventHolder = (EventViewHolder2) holder;

        final Event event = (Event) this.events.get(position);

        // Takes the first enum constant whose id equals selectedOddsType, in declaration order; a
        // null selectedOddsType leaves matchedBetTypeOption null.
        BetTypeOption matchedBetTypeOption = null;
        for (BetTypeOption betTypeOption : BetTypeOption.values()) {
            int selectedOddsTypeId = betTypeOption.id;
            Integer currentSelectedOddsType = eventHolder.adapter.selectedOddsType;
            if (currentSelectedOddsType != null && selectedOddsTypeId == currentSelectedOddsType.intValue()) {
                matchedBetTypeOption = betTypeOption;
                break;
            }
        }

        // selectionType stays 0 when no option matched, when its selectionCount is 0, or when no
        // candidate's level code equals the tier code. A 0 here later makes both wager selection
        // lookups return null.
        int selectionType = 0;
        for (int candidateType : UnboxedEnums.values(4)) {
            int requiredSelectionCount;
            if (matchedBetTypeOption != null && (requiredSelectionCount = matchedBetTypeOption.selectionCount) != 0
                    && SharedUtils.toLevelCode(candidateType) == SharedUtils.toTierCode(requiredSelectionCount)) {
                selectionType = candidateType;
                break;
            }
        }

        // The activity comes from the shared ToastManager. requireNonNull throws a
        // NullPointerException if there is no shared instance or its activity is null. Each later
        // drawable lookup repeats this check.
        Activity activity = null;
        ToastManager toastManager = analytics.AppHelper.getSharedInstance();
        if (toastManager != null) {
            activity = toastManager.activity;
        }
        Objects.requireNonNull(activity);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
        String teamLogoUrl = AppConfig.teamLogoUrl;
        // The URL is the configured base plus the team id plus ".png", for example base +
        // "1234.png" for team 1234. The same placeholder is shown while loading and on failure.
        requestManager.load(teamLogoUrl + event.getHomeTeamId() + ".png")
                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                        .error(R.drawable.n8sbk_ic_time_league_placeholder))
                .into(eventHolder.homeTeamLogo);

        ToastManager toastManager2 = analytics.AppHelper.getSharedInstance();

        Activity activity2 = null;
        if (toastManager2 != null) {
            activity2 = toastManager2.activity;
        }
        Objects.requireNonNull(activity2);
        com.bumptech.glide.Glide.with(activity2)
                .load(teamLogoUrl + event.getAwayTeamId() + ".png")
                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                        .error(R.drawable.n8sbk_ic_time_league_placeholder))
                .into(eventHolder.awayTeamLogo);

        // Tapping the subtitle area opens the market handler for this specific event.
        MarketClickListener marketClickListener = new MarketClickListener(eventHolder, eventHolder.adapter, event);
        eventHolder.eventSubtitleLayout.setOnClickListener(marketClickListener);

        boolean isFavEvent;
        // True only when a list exists for selectedTypeId and holds an event with the same id. A
        // missing key or a null list both end as false, because areEqual(null, TRUE) is false.
        if (eventHolder.adapter.selectedEvents.containsKey(eventHolder.adapter.selectedTypeId)) {
            List selectedEventList = (List) eventHolder.adapter.selectedEvents.get(eventHolder.adapter.selectedTypeId);
            Boolean isSelectedEvent;
            if (selectedEventList != null) {
                boolean containsEvent = false;
                for (Object selectedEvent : selectedEventList) {
                    if (((Event) selectedEvent).getEventId() == event.getEventId()) {
                        containsEvent = true;
                        break;
                    }
                }
                isSelectedEvent = containsEvent;
            } else {
                isSelectedEvent = null;
            }
            isFavEvent = Intrinsics.areEqual(isSelectedEvent, Boolean.TRUE);
        } else {
            isFavEvent = false;
        }
        eventHolder.favStarIcon.setSelected(isFavEvent);
        // The row position is stored as a tag so click handlers on this view can find the event.
        eventHolder.durationText.setTag(position);

        String eventTime;
        // A running time takes precedence over the scheduled date. The literal "!live" is matched
        // case-insensitively and replaced by the localized live label.
        if (event.getRBTime() != null) {
            eventTime = event.getRBTime();
            String lowerCaseTime = eventTime.toLowerCase(Locale.ROOT);
            if (Objects.equals(lowerCaseTime, "!live")) {
                eventTime = UiHelper.INSTANCE.getString(R.string.n8sbk_sport_game_type_eng_live);
            }
        } else {
            eventTime = DateFormatter.formatDate(event.getEventDate());
        }
        eventHolder.durationText.setText(eventTime);

        // The ground icon shows only for ground type 0; every other id hides it.
        if (event.getGroundTypeId() == 0) {
            Views.show(eventHolder.groundIcon);
        } else {
            Views.hide(eventHolder.groundIcon);
        }

        // Prefixes the total line count with a plus sign, e.g. 12 becomes "+12".
        String formattedMarketLineCount = app.misc.CommonUtils2.formatChecked(new Object[]{event.getTotalMarketLineCount()}, 1, "+%s", "format(format, *args)");
        eventHolder.marketCountText.setText(formattedMarketLineCount);

        // In display mode 3 scores are shown only for favourite events that carry a running time
        boolean cooldownPeriod;
        if (eventHolder.adapter.displayMode == 3) {
            List favEventList = (List) eventHolder.adapter.selectedEvents.get(eventHolder.adapter.selectedTypeId);
            Boolean isEventSelected;
            if (favEventList != null) {
                boolean containsEvent = false;
                for (Object eventItem : favEventList) {
                    if (((Event) eventItem).getEventId() == event.getEventId()) {
                        containsEvent = true;
                        break;
                    }
                }
                isEventSelected = containsEvent;
            } else {
                isEventSelected = null;
            }
            if (Intrinsics.areEqual(isEventSelected, Boolean.TRUE)) {
                // The running time comes from the favourite list's copy of the event, not from the
                // event being bound. That copy is the first entry with a matching id, and scores
                // show only if its time is non-blank.
                Object eventList2 = eventHolder.adapter.selectedEvents.get(eventHolder.adapter.selectedTypeId);
                Objects.requireNonNull(eventList2);
                ArrayList list = new ArrayList<>();
                for (Object eventItem : (Iterable) eventList2) {
                    if (((Event) eventItem).getEventId() == event.getEventId()) {
                        list.add(eventItem);
                    }
                }
                Object matchedItem = null;
                for (Object obj : list) {
                    if (((Event) obj).getEventId() == event.getEventId()) {
                        matchedItem = obj;
                        break;
                    }
                }
                Event selectedEvent = (Event) matchedItem;
                String rbTimeText;
                if (selectedEvent != null) {
                    rbTimeText = selectedEvent.getRBTime();
                } else {
                    rbTimeText = null;
                }
                cooldownPeriod = rbTimeText != null && !StringsKt.isBlank(rbTimeText);
            } else {
                cooldownPeriod = false;
            }
        } else {
            cooldownPeriod = false;
        }

        // Reached with scores shown either in mode 0 or in mode 3 with a favourite that has a
        // running time. The stream icon is hidden together with the scores otherwise.
        if (eventHolder.adapter.displayMode != 0 && !cooldownPeriod) {
            Views.hide(eventHolder.homeTeamScore);
            Views.hide(eventHolder.awayTeamScore);
            Views.hide(eventHolder.liveStreamIcon);
        } else {
            Views.show(eventHolder.homeTeamScore);
            Views.show(eventHolder.awayTeamScore);
            eventHolder.homeTeamScore.setText(String.valueOf(event.getHomeScore()));
            eventHolder.awayTeamScore.setText(String.valueOf(event.getAwayScore()));
            // The first stream video's URL becomes pendingKey; an empty list clears it. If the
            // stored list is null, pendingKey keeps whatever it held from an earlier bind, and the
            // icon stays visible only when that key is non-blank.
            if (eventHolder.adapter.streamVideosByEvent.containsKey(event.getEventId())) {
                List streamVideoList = (List) eventHolder.adapter.streamVideosByEvent.get(event.getEventId());
                if (streamVideoList != null) {
                    eventHolder.pendingKey = streamVideoList.isEmpty() ? "" : ((StreamVideo) kotlin.collections.CollectionsKt.first(streamVideoList)).getUrl();
                }
                // Given a stored stream list, an empty one yields an empty key and hides the icon.
                Views.showIf(eventHolder.liveStreamIcon, !StringsKt.isBlank(eventHolder.pendingKey));
            } else {
                Views.makeInvisible(eventHolder.liveStreamIcon);
            }
        }

        eventHolder.homeTeamName.setText(event.getHomeTeam());
        eventHolder.awayTeamName.setText(event.getAwayTeam());

        List<MarketLine> marketLineList = event.getMarketLines();
        boolean hasMainMarket = false;
        // An empty market list leaves hasMainMarket false and sends the row to the closed-market
        // branch.
        if (!(marketLineList instanceof Collection) || !marketLineList.isEmpty()) {
            for (MarketLine marketLine : marketLineList) {
                int selectionCount;
                // A line qualifies when its bet type id equals the group code of the option's
                // selectionCount and it belongs to period 1. For example, with selectionCount n,
                // only a period-1 line whose bet type is toGroupCode(n) matches.
                boolean matchesBetType = matchedBetTypeOption != null
                        && (selectionCount = matchedBetTypeOption.selectionCount) != 0
                        && marketLine.getBetTypeId() == SharedUtils.toGroupCode(selectionCount);
                if (matchesBetType && marketLine.getPeriodId() == 1) {
                    hasMainMarket = true;
                    break;
                }
            }
        }

        if (hasMainMarket) {
            // Re-runs the same predicate to fetch the line found above. The exception fires only
            // if the market list no longer holds a matching line.
            Iterator<MarketLine> marketLineIterator = event.getMarketLines().iterator();
            MarketLine marketLine;
            while (true) {
                if (!marketLineIterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                marketLine = marketLineIterator.next();
                int selectionCount2;
                boolean matchesBetType = matchedBetTypeOption != null
                        && (selectionCount2 = matchedBetTypeOption.selectionCount) != 0
                        && marketLine.getBetTypeId() == SharedUtils.toGroupCode(selectionCount2);
                if (matchesBetType && marketLine.getPeriodId() == 1) {
                    break;
                }
            }

            WagerSelection homeWagerSelection = null;
            // Home is the first selection whose id equals toChannelCount(selectionType), and away
            // uses toSquareCode(selectionType). Either can be null, which shows that side's closed
            // icon.
            for (WagerSelection selectionItem : marketLine.getWagerSelections()) {
                if (selectionType != 0 && selectionItem.getSelectionId() == SharedUtils.toChannelCount(selectionType)) {
                    homeWagerSelection = selectionItem;
                    break;
                }
            }

            WagerSelection awaySelection = null;
            for (WagerSelection selectionItem : marketLine.getWagerSelections()) {
                if (selectionType != 0 && selectionItem.getSelectionId() == SharedUtils.toSquareCode(selectionType)) {
                    awaySelection = selectionItem;
                    break;
                }
            }

            // A line counts as locked if its flag is set or its status id is 2. Locked lines never
            // show prices, arrows or parley highlights.
            boolean isLocked = marketLine.getIsLocked() || marketLine.getMarketlineStatusId() == 2;
            boolean isHomeParleySelected;
            boolean isAwayParleySelected;
            // Parley highlighting is checked only for unlocked lines and only when the view model
            // holds a "selectedParley" entry.
            if (!isLocked && eventHolder.adapter.getViewModel().hasKey("selectedParley")) {
                // The parley counts only when exactly one selected parley belongs to this event group
                Iterator parleyIterator = eventHolder.adapter.getViewModel().getSelectedParleys().iterator();
                SelectedParley selectedParley = null;
                boolean found = false;
                while (parleyIterator.hasNext()) {
                    SelectedParley parleyItem = (SelectedParley) parleyIterator.next();
                    if (parleyItem.getEvent().getEventGroupId() != event.getEventGroupId()) {
                        continue;
                    }
                    // A second parley in the same event group cancels the match. With two parleys
                    // in one group, neither side is highlighted.
                    if (found) {
                        selectedParley = null;
                        break;
                    }
                    found = true;
                    selectedParley = parleyItem;
                }
                if (selectedParley != null) {
                    // Home is checked first, so if both selections carried the same id only the
                    // home side would light up.
                    String parleyId = selectedParley.getWagerSelectionInfo().getWagerSelectionId();
                    if (Objects.equals(parleyId, homeWagerSelection != null ? homeWagerSelection.getWagerSelectionId() : null)) {
                        isHomeParleySelected = true;
                        isAwayParleySelected = false;
                    } else if (Objects.equals(parleyId, awaySelection != null ? awaySelection.getWagerSelectionId() : null)) {
                        isHomeParleySelected = false;
                        isAwayParleySelected = true;
                    } else {
                        isHomeParleySelected = false;
                        isAwayParleySelected = false;
                    }
                } else {
                    isHomeParleySelected = false;
                    isAwayParleySelected = false;
                }
            } else {
                isHomeParleySelected = false;
                isAwayParleySelected = false;
            }

            eventHolder.homeTeamPrice.setSelected(isHomeParleySelected);
            eventHolder.homeTeamOdds.setSelected(isHomeParleySelected);
            eventHolder.awayTeamPrice.setSelected(isAwayParleySelected);
            eventHolder.awayTeamOdds.setSelected(isAwayParleySelected);

            // These are the resting backgrounds. They are also handed to the delayed updaters so
            // the highlight can return to them.
            int marketBackground = isHomeParleySelected ?
                    R.drawable.n8sbk_selected_parley_bg : R.drawable.n8sbk_odds_price_rect_bg;

            int awayBackground = isAwayParleySelected ?
                    R.drawable.n8sbk_selected_parley_bg : R.drawable.n8sbk_odds_price_rect_bg;

            ToastManager toastManager3 = analytics.AppHelper.getSharedInstance();
            Activity activity3 = null;
            if (toastManager3 != null) {
                activity3 = toastManager3.activity;
            }
            Objects.requireNonNull(activity3);
            eventHolder.homeTeamMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity3, marketBackground));

            ToastManager toastManager4 = analytics.AppHelper.getSharedInstance();
            Activity activity4 = null;

            if (toastManager4 != null) {
                activity4 = toastManager4.activity;
            }
            Objects.requireNonNull(activity4);
            eventHolder.awayTeamMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity4, awayBackground));

            // Odds views carry the row position for click handling, like the duration text.
            eventHolder.homeTeamOdds.setTag(Integer.valueOf(position));
            eventHolder.awayTeamOdds.setTag(Integer.valueOf(position));

            // Each side shows price and odds only with a selection on an unlocked line. Otherwise
            // its close icon is shown instead, so exactly one of the two states is visible per
            // side.
            Views.showIf(eventHolder.homeTeamPrice, homeWagerSelection != null && !isLocked);
            Views.showIf(eventHolder.homeTeamOdds, homeWagerSelection != null && !isLocked);
            Views.showIf(eventHolder.closeHomeMarketIcon, homeWagerSelection == null || isLocked);
            Views.showIf(eventHolder.awayTeamPrice, awaySelection != null && !isLocked);
            Views.showIf(eventHolder.awayTeamOdds, awaySelection != null && !isLocked);
            Views.showIf(eventHolder.closeAwayMarketIcon, awaySelection == null || isLocked);

            // Arrows are cleared first because the holder may have been showing another event's
            // price change.
            Views.makeInvisible(eventHolder.homeDownArrow);
            Views.makeInvisible(eventHolder.homeUpArrow);
            Views.makeInvisible(eventHolder.awayDownArrow);
            Views.makeInvisible(eventHolder.awayUpArrow);
            // Comparison, history update and all price and odds texts happen only when both sides
            // exist and the line is unlocked. In every other case the texts are not written on
            // this bind.
            if (homeWagerSelection != null && awaySelection != null && !isLocked) {
                LinkedHashMap priceHistory = eventHolder.adapter.priceHistory;
                if (priceHistory.containsKey(marketLine.getMarketlineId())) {
                    Map priceData = (Map) priceHistory.get(marketLine.getMarketlineId());
                    Double homePrice;
                    double currentHomePrice;
                    // A missing price in the stored map reads as 0.0, so any real odds then count
                    // as a change.
                    if (priceData != null && (homePrice = (Double) priceData.get("sbkHomePrice")) != null) {
                        currentHomePrice = homePrice;
                    } else {
                        currentHomePrice = 0.0;
                    }
                    Double awayPrice;
                    double currentAwayPrice;
                    if (priceData != null && (awayPrice = (Double) priceData.get("sbkAwayPrice")) != null) {
                        currentAwayPrice = awayPrice;
                    } else {
                        currentAwayPrice = 0.0;
                    }
                    // Worked case: stored 1.95 and current 1.85 means the price fell, so the down
                    // arrow and down background show. Stored 1.80 against current 1.85 shows the
                    // up pair instead.
                    if (currentHomePrice != homeWagerSelection.getOdds() && !isLocked) {
                        Views.showIf(eventHolder.homeDownArrow, currentHomePrice > homeWagerSelection.getOdds());
                        Views.showIf(eventHolder.homeUpArrow, currentHomePrice < homeWagerSelection.getOdds());
                        int downBackground = isHomeParleySelected ?
                                R.drawable.n8sbk_odds_price_rect_mkt_down_selected : R.drawable.n8sbk_odds_price_rect_mkt_down_bg;
                        int upBackground = isHomeParleySelected ?
                                R.drawable.n8sbk_odds_price_rect_mkt_up_selected : R.drawable.n8sbk_odds_price_rect_mkt_up_bg;

                        Drawable drawable;
                        if (currentHomePrice > homeWagerSelection.getOdds()) {
                            ToastManager toastManager5 = analytics.AppHelper.getSharedInstance();
                            Activity activity5 = null;
                            if (toastManager5 != null) {
                                activity5 = toastManager5.activity;
                            }
                            Objects.requireNonNull(activity5);
                            drawable = androidx.core.content.ContextCompat.getDrawable(activity5, downBackground);
                        } else {
                            ToastManager toastManager6 = analytics.AppHelper.getSharedInstance();
                            Activity activity6 = null;
                            if (toastManager6 != null) {
                                activity6 = toastManager6.activity;
                            }

                            Objects.requireNonNull(activity6);
                            drawable = androidx.core.content.ContextCompat.getDrawable(activity6, upBackground);
                        }
                        eventHolder.homeTeamMarketLayout.setBackground(drawable);
                        EventListAdapter eventListAdapter = eventHolder.adapter;
                        // Restores the normal background after the price change has been shown
                        new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdater(eventHolder, marketBackground, eventListAdapter, position, 0), 5000L);
                    } else {
                        ToastManager toastManager7 = analytics.AppHelper.getSharedInstance();
                        Activity activity7 = null;
                        if (toastManager7 != null) {
                            activity7 = toastManager7.activity;
                        }
                        Objects.requireNonNull(activity7);
                        eventHolder.homeTeamMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity7, marketBackground));
                        Views.makeInvisible(eventHolder.homeDownArrow);
                        Views.makeInvisible(eventHolder.homeUpArrow);
                    }
                    // The away side follows the same rules as home, using its own stored price and
                    // its own selected state.
                    if (currentAwayPrice != awaySelection.getOdds() && !isLocked) {
                        Views.showIf(eventHolder.awayDownArrow, currentAwayPrice > awaySelection.getOdds());
                        Views.showIf(eventHolder.awayUpArrow, currentAwayPrice < awaySelection.getOdds());
                        int downBackground = isAwayParleySelected ?
                                R.drawable.n8sbk_odds_price_rect_mkt_down_selected : R.drawable.n8sbk_odds_price_rect_mkt_down_bg;
                        int upBackground = isAwayParleySelected ?
                                R.drawable.n8sbk_odds_price_rect_mkt_up_selected : R.drawable.n8sbk_odds_price_rect_mkt_up_bg;

                        Drawable drawable8;
                        if (currentAwayPrice > awaySelection.getOdds()) {
                            ToastManager toastManager8 = analytics.AppHelper.getSharedInstance();
                            Activity activity8 = null;
                            if (toastManager8 != null) {
                                activity8 = toastManager8.activity;
                            }

                            Objects.requireNonNull(activity8);
                            drawable8 = androidx.core.content.ContextCompat.getDrawable(activity8, downBackground);
                        } else {
                            ToastManager toastManager9 = analytics.AppHelper.getSharedInstance();
                            Activity activity9 = null;
                            if (toastManager9 != null) {
                                activity9 = toastManager9.activity;
                            }

                            Objects.requireNonNull(activity9);
                            drawable8 = androidx.core.content.ContextCompat.getDrawable(activity9, upBackground);
                        }
                        eventHolder.awayTeamMarketLayout.setBackground(drawable8);
                        EventListAdapter eventListAdapter3 = eventHolder.adapter;
                        new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdater(eventHolder, awayBackground, eventListAdapter3, position, 1), 5000L);
                    } else {
                        ToastManager toastManager10 = analytics.AppHelper.getSharedInstance();
                        Activity activity10 = null;

                        if (toastManager10 != null) {
                            activity10 = toastManager10.activity;
                        }

                        Objects.requireNonNull(activity10);
                        eventHolder.awayTeamMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity10, awayBackground));
                        Views.makeInvisible(eventHolder.awayDownArrow);
                        Views.makeInvisible(eventHolder.awayUpArrow);
                    }

                    // Removing before the put below re-inserts the key at the end of the
                    // LinkedHashMap's iteration order instead of keeping its old slot.
                    priceHistory.remove(Integer.valueOf(marketLine.getMarketlineId()));
                }

                // Records the odds just shown so the next bind of this line has something to
                // compare against.
                Integer marketLineId = marketLine.getMarketlineId();
                Pair[] prices = new Pair[2];
                Double odds = homeWagerSelection.getOdds();
                prices[0] = new Pair("sbkHomePrice", odds);
                Double odds2 = awaySelection.getOdds();
                prices[1] = new Pair("sbkAwayPrice", odds2);
                priceHistory.put(marketLineId, MapsKt.mapOf(prices));

                Double homeHandicap = homeWagerSelection.getHandicap();
                OddsFormatter formatter = OddsFormatter.INSTANCE;
                String awayName;
                // With both handicaps present, non-zero and matching when formatted, the sides get
                // opposite signs unless the bet type is OU. OU uses the selection-with-handicap
                // format instead. Unequal or zero handicaps are shown as plain formatted values. A
                // missing handicap on either side falls back to selection names.
                if (homeHandicap != null && awaySelection.getHandicap() != null) {
                    if (Objects.equals(WagerHelpers.formatHandicap(homeWagerSelection), OddsFormatter.formatHandicap(awaySelection.getHandicap()))
                            && !Objects.equals(OddsFormatter.formatHandicap(homeWagerSelection.getHandicap()), "0")
                            && !Objects.equals(OddsFormatter.formatHandicap(awaySelection.getHandicap()), "0")) {
                        int ouTypeId = BetTypeOption.OU.id;
                        Integer selectedType = eventHolder.adapter.selectedOddsType;
                        if (selectedType == null || ouTypeId != selectedType.intValue()) {
                            // If the home handicap formats with a leading "-", home gets "+" and
                            // away gets "-" over their formatted values. A positive home handicap
                            // flips those signs, and any other value reuses the first pattern.
                            if (StringsKt.startsWith(OddsFormatter.formatHandicap(homeWagerSelection.getHandicap()), "-", false)) {
                                WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(homeWagerSelection)}, 1, "+%s", "format(format, *args)", eventHolder.homeTeamPrice);
                                awayName = app.misc.CommonUtils2.formatChecked(new Object[]{WagerHelpers.formatHandicap(awaySelection)}, 1, "-%s", "format(format, *args)");
                            } else if (homeWagerSelection.getHandicap() > 0.0) {
                                WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(homeWagerSelection)}, 1, "-%s", "format(format, *args)", eventHolder.homeTeamPrice);
                                awayName = app.misc.CommonUtils2.formatChecked(new Object[]{WagerHelpers.formatHandicap(awaySelection)}, 1, "+%s", "format(format, *args)");
                            } else {
                                WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(homeWagerSelection)}, 1, "+%s", "format(format, *args)", eventHolder.homeTeamPrice);
                                awayName = app.misc.CommonUtils2.formatChecked(new Object[]{WagerHelpers.formatHandicap(awaySelection)}, 1, "-%s", "format(format, *args)");
                            }
                        } else {
                            eventHolder.homeTeamPrice.setText(formatter.formatSelectionWithHandicap(homeWagerSelection));
                            awayName = formatter.formatSelectionWithHandicap(awaySelection);
                        }
                    } else {
                        eventHolder.homeTeamPrice.setText(OddsFormatter.formatHandicap(homeWagerSelection.getHandicap().doubleValue()));
                        awayName = OddsFormatter.formatHandicap(awaySelection.getHandicap());
                    }
                } else {
                    eventHolder.homeTeamPrice.setText(homeWagerSelection.getSelectionName());
                    awayName = awaySelection.getSelectionName();
                }
                eventHolder.awayTeamPrice.setText(awayName);
                // Odds are turned into text with String.valueOf and then passed through the amount
                // formatter for both sides.
                eventHolder.homeTeamOdds.setText(OddsFormatter.formatAmountText(String.valueOf(homeWagerSelection.getOdds())));
                eventHolder.awayTeamOdds.setText(OddsFormatter.formatAmountText(String.valueOf(awaySelection.getOdds())));
            }

            // The stream handler is attached only when a stream icon was actually shown above.
            if (eventHolder.liveStreamIcon.getVisibility() == View.VISIBLE) {
                eventHolder.liveStreamIcon.setOnClickListener(new MarketClickListener(eventHolder, event, eventHolder.adapter));
            }

            // Locked lines get plain indexed listeners instead of the bet handler, so a tap cannot
            // add a locked selection. A side with no selection gets the same indexed listener as a
            // locked one.
            if (isLocked) {
                eventHolder.homeTeamMarketLayout.setOnClickListener(new IndexedClickListener(3));
                eventHolder.awayTeamMarketLayout.setOnClickListener(new IndexedClickListener(4));
            } else {
                if (homeWagerSelection != null) {
                    eventHolder.homeTeamMarketLayout.setOnClickListener(new MarketClickListener2(eventHolder.adapter, event, marketLine, homeWagerSelection, eventHolder, position, 0));
                } else {
                    eventHolder.homeTeamMarketLayout.setOnClickListener(new IndexedClickListener(3));
                }
                if (awaySelection != null) {
                    eventHolder.awayTeamMarketLayout.setOnClickListener(new MarketClickListener2(eventHolder.adapter, event, marketLine, awaySelection, eventHolder, position, 1));
                } else {
                    eventHolder.awayTeamMarketLayout.setOnClickListener(new IndexedClickListener(4));
                }
            }

        } else {

            // With no qualifying market line, both sides show closed icons, resting backgrounds
            // and no arrows. Their taps go to plain indexed listeners.
            Views.hide(eventHolder.homeTeamPrice);
            Views.hide(eventHolder.homeTeamOdds);
            Views.hide(eventHolder.awayTeamPrice);
            Views.hide(eventHolder.awayTeamOdds);
            Views.show(eventHolder.closeAwayMarketIcon);
            Views.show(eventHolder.closeHomeMarketIcon);

            ToastManager toastManager11 = analytics.AppHelper.getSharedInstance();
            Activity activity11 = null;
            if (toastManager11 != null) {
                activity11 = toastManager11.activity;
            }

            Objects.requireNonNull(activity11);
            eventHolder.homeTeamMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity11, R.drawable.n8sbk_odds_price_rect_bg));
            ToastManager toastManager12 = analytics.AppHelper.getSharedInstance();
            Activity activity12 = null;
            if (toastManager12 != null) {
                activity12 = toastManager12.activity;
            }

            Objects.requireNonNull(activity12);
            eventHolder.awayTeamMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity12, R.drawable.n8sbk_odds_price_rect_bg));
            Views.makeInvisible(eventHolder.homeDownArrow);
            Views.makeInvisible(eventHolder.homeUpArrow);
            Views.makeInvisible(eventHolder.awayUpArrow);
            Views.makeInvisible(eventHolder.awayDownArrow);

            eventHolder.homeTeamMarketLayout.setOnClickListener(new IndexedClickListener(5));
            eventHolder.awayTeamMarketLayout.setOnClickListener(new IndexedClickListener(6));
            if (eventHolder.liveStreamIcon.getVisibility() == View.VISIBLE) {
                eventHolder.liveStreamIcon.setOnClickListener(new MarketClickListener(eventHolder, event, eventHolder.adapter));
            }
        }

        // Runs only when all three conditions hold. Calling length() means extra info must be
        // non-null here.
        if (eventHolder.adapter.showServerInfo &&
                eventHolder.adapter.selectedTypeId == 36 &&
                event.getExtraInfo().length() > 0) {
            String extraInfo = event.getExtraInfo();
            String serverInfo;
            try {
                // optString gives an empty string when "Server" is absent. Malformed JSON is
                // rethrown unchecked through sneakyThrow and ends the bind with that exception.
                serverInfo = new JSONObject(extraInfo).optString("Server");
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }

            if (eventHolder.adapter.displayMode == 0) {
                // Only "H" and "A" change the icons. Any other value, including empty, leaves both
                // icons in whatever state the recycled holder had.
                if (Objects.equals(serverInfo, "H")) {
                    Views.show(eventHolder.homeTeamServiceIcon);
                    Views.hide(eventHolder.awayTeamServiceIcon);
                } else if (Objects.equals(serverInfo, "A")) {
                    Views.show(eventHolder.awayTeamServiceIcon);
                    Views.hide(eventHolder.homeTeamServiceIcon);
                }
            } else {
                Views.hide(eventHolder.homeTeamServiceIcon);
                Views.hide(eventHolder.awayTeamServiceIcon);
            }

            Collection relatedScores = event.getRelatedScores();
            RecyclerView recyclerView = eventHolder.setResultList;
            if (relatedScores != null && !relatedScores.isEmpty()) {
                // IntRange is inclusive, so this list holds the seven ids 15 through 21.
                List validGameTypeIds = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(15, 21));
                List<RelatedScores> relatedScoresList = event.getRelatedScores();
                // Walks backwards to find the last related score whose group type is in that
                // range. Only the presence of a match matters, because on a match the whole
                // related-score list is copied below, not just the matched entry.
                ListIterator<RelatedScores> relatedScoresIterator = relatedScoresList.listIterator(relatedScoresList.size());

                RelatedScores matchedRelatedScore = null;
                while (relatedScoresIterator.hasPrevious()) {
                    RelatedScores scoreItem = relatedScoresIterator.previous();
                    if (validGameTypeIds.contains(scoreItem.getEventGroupTypeId())) {
                        matchedRelatedScore = scoreItem;
                        break;
                    }
                }

                ArrayList filteredScores = new ArrayList<>();
                if (matchedRelatedScore != null) {
                    filteredScores.addAll(event.getRelatedScores());
                }

                if (!filteredScores.isEmpty()) {

                    analytics.AppHelper.getMainHandler();

                    String rbTime = event.getRBTime();
                    // This reads the second character of rbTime; a shorter rbTime gives no
                    // character.
                    Character timeChar = rbTime != null && rbTime.length() > 1 ? rbTime.charAt(1) : null;

                    // Drops the last score but always keeps at least one. For example, 4 scores
                    // pass the first 3 on, while a single score is passed as is.
                    int adjustedLimit = Math.max(filteredScores.size() - 1, 1);
                    SetScoresAdapter scoresAdapter;
                    // If the second character of the running time is a digit, its value goes to
                    // the set adapter, e.g. "a2b" gives 2. Otherwise -1 is passed.
                    if ((timeChar != null ? kotlin.text.CharsKt.digitToIntOrNull(timeChar.charValue()) : null) != null) {
                        List slicedScores = kotlin.collections.CollectionsKt.take(filteredScores, adjustedLimit);
                        int parsedValue = Integer.parseInt(timeChar.toString());
                        scoresAdapter = new SetScoresAdapter(slicedScores, parsedValue);
                    } else {
                        List slicedScores = kotlin.collections.CollectionsKt.take(filteredScores, adjustedLimit);
                        scoresAdapter = new SetScoresAdapter(slicedScores, -1);
                    }
                    eventHolder.detailedScoreAdapter = scoresAdapter;

                    recyclerView.getContext();
                    // A new horizontal layout manager and adapter are set on every bind, replacing
                    // whatever the recycled holder had.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setAdapter(eventHolder.detailedScoreAdapter);
                    Views.show(recyclerView);
                } else {
                    Views.hide(recyclerView);
                }
            } else {
                Views.hide(recyclerView);
            }
        }

        // The whole row's tap goes through ClickDispatcher with this adapter and the bound
        // position.
        eventHolder.itemView.setOnClickListener(new ClickDispatcher(this, position, 9));
    }

    /**
     * Every view type inflates the same layout, full width and content height. The holder receives
     * this adapter, which the bind reads back as eventHolder.adapter.
     */
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = R.layout.n8sbk_item_event_baseball;
        View view1 = app.jalvedor.net.CommonUtils2.inflateView(parent, "parent", layoutResId, null);
        view1.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EventViewHolder2(this, view1);
    }

    @Override public final int getItemCount() {
        // Row count follows the current events list, so an empty list shows no rows.
        return this.events.size();
    }

    @Override
    public final long getItemId(int position) {
        // Uses the event id as the row id. RecyclerView consults it only when stable ids are
        // enabled.
        return ((Event) this.events.get(position)).getEventId();
    }

    /**
     * KoinComponent lookups made through this adapter resolve against the process-wide Koin
     * context.
     */
    @Override public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T does nothing at runtime, so the original checked
        // exception propagates unchanged. The RuntimeException return type lets callers write
        // "throw sneakyThrow(e)" and satisfy definite-assignment checks.
        throw (T) thrown;
    }
}
