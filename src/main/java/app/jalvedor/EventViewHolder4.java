/*
 * Binds one sports event to a recycled list row: team logos, favourite star, live clock or start
 * date, scores, red cards, market count, a two-sided odds panel and the corner and HT/FT labels.
 * bindEvent reads state that EventListAdapter2 shares through its access methods: the pinned bet
 * type, favourites per sport code, a per-event clock cache and timer map, per-market-line previous
 * prices and the parley selection adapter. It first picks a bet type and a selection subtype, then
 * finds a matching period 1 market line and fills its home and away sides. A price move shows an
 * arrow and a coloured background, and a MarketHeaderRefresher is posted five seconds later with
 * the side's base background. On every path the bind hides or shows the score, price, arrow and
 * close views, so a reused row does not keep them from its previous event.
 */
package app.jalvedor;

import android.os.Looper;
import android.os.Handler;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

import analytics.AppHelper;
import app.ui.clicks.IndexedClickListener;
import dates.DateFormatter;
import app.misc.CommonUtils2;
import app.sbk.util2.OddsFormatter;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppConfig;
import app.util.BetListFilter;
import app.util.BetTypeOption;
import app.util.SharedUtils;
import app.util.SportCode;
import app.util.ToastManager;
import app.util.Views;
import app.lobby.events.WagerHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Timer;

public final class EventViewHolder4 extends RecyclerView.ViewHolder {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Source of the shared list state that is read through the EventListAdapter2 access methods.
     * Its clock cache, timer map and previous-price map outlive a single bind, so values written
     * here are seen by later binds of any row.
     */
    public final EventListAdapter2 adapter;
    /**
     * Set from the first StreamVideo in the adapter's stream map when that map has an entry for
     * the event. A blank value keeps the live stream icon hidden.
     */
    public String streamUrl;
    public final ImageView awayTeamLogo;
    public final TextView awayOdds;
    /**
     * The four Lottie arrow views mark a price move per side. bindEvent hides all of them before
     * it decides whether the latest price is up or down from the stored one.
     */
    public final LottieAnimationView awayUpArrow;
    public final TextView awayPrice;
    public final TextView awayScore;
    public final TextView awayTeamName;
    public final TextView awayRedCards;
    public final LinearLayout awayMarketLayout;
    public final ImageView closeAwayMarket;
    public final ImageView cornerIcon;
    public final TextView cornerScore;
    public final TextView durationLabel;
    public final TextView durationTime;
    public final ConstraintLayout subtitleLayout;
    public final ImageView favStar;
    public final ImageView groundIcon;
    public final TextView marketCount;
    public final TextView homeOdds;
    public final ImageView liveStreamIcon;
    public final ImageView homeTeamLogo;
    public final TextView homeScore;
    public final TextView homeTeamName;
    public final TextView homeRedCards;
    public final TextView homePrice;
    public final ImageView closeHomeMarket;
    public final LinearLayout homeMarketLayout;
    public final LottieAnimationView awayDownArrow;
    public final LottieAnimationView homeDownArrow;
    public final LottieAnimationView homeUpArrow;

    /**
     * Resolves each child view once by id, so bindEvent can reuse them for every event shown in
     * this row. Each lookup fails fast, with the lookup expression in its message, if the inflated
     * layout lacks that view, and each cast requires the declared widget type.
     */
    public EventViewHolder4(EventListAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        View clFavStar = view.findViewById(R.id.clFavStar);
        Intrinsics.checkNotNullExpressionValue(clFavStar, "view.findViewById(R.id.clFavStar)");
        ConstraintLayout layout = (ConstraintLayout) clFavStar;
        View clEventSubtitle = view.findViewById(R.id.clEventSubtitle);
        Intrinsics.checkNotNullExpressionValue(clEventSubtitle, "view.findViewById(R.id.clEventSubtitle)");
        this.subtitleLayout = (ConstraintLayout) clEventSubtitle;
        View ivFavStar = view.findViewById(R.id.ivFavStar);
        Intrinsics.checkNotNullExpressionValue(ivFavStar, "view.findViewById(R.id.ivFavStar)");
        this.favStar = (ImageView) ivFavStar;
        View tvDurationTime = view.findViewById(R.id.tvDurationTime);
        Intrinsics.checkNotNullExpressionValue(tvDurationTime, "view.findViewById(R.id.tvDurationTime)");
        this.durationTime = (TextView) tvDurationTime;
        View ivGround = view.findViewById(R.id.ivGround);
        Intrinsics.checkNotNullExpressionValue(ivGround, "view.findViewById(R.id.ivGround)");
        this.groundIcon = (ImageView) ivGround;
        View ivLiveStream = view.findViewById(R.id.ivLiveStream);
        Intrinsics.checkNotNullExpressionValue(ivLiveStream, "view.findViewById(R.id.ivLiveStream)");
        this.liveStreamIcon = (ImageView) ivLiveStream;
        View tvMarketCount = view.findViewById(R.id.tvMarketCount);
        Intrinsics.checkNotNullExpressionValue(tvMarketCount, "view.findViewById(R.id.tvMarketCount)");
        this.marketCount = (TextView) tvMarketCount;
        View ivHomeTeam = view.findViewById(R.id.ivHomeTeam);
        Intrinsics.checkNotNullExpressionValue(ivHomeTeam, "view.findViewById(R.id.ivHomeTeam)");
        this.homeTeamLogo = (ImageView) ivHomeTeam;
        View ivAwayTeam = view.findViewById(R.id.ivAwayTeam);
        Intrinsics.checkNotNullExpressionValue(ivAwayTeam, "view.findViewById(R.id.ivAwayTeam)");
        this.awayTeamLogo = (ImageView) ivAwayTeam;
        View tvHomeTeamScore = view.findViewById(R.id.tvHomeTeamScore);
        Intrinsics.checkNotNullExpressionValue(tvHomeTeamScore, "view.findViewById(R.id.tvHomeTeamScore)");
        this.homeScore = (TextView) tvHomeTeamScore;
        View tvAwayTeamScore = view.findViewById(R.id.tvAwayTeamScore);
        Intrinsics.checkNotNullExpressionValue(tvAwayTeamScore, "view.findViewById(R.id.tvAwayTeamScore)");
        this.awayScore = (TextView) tvAwayTeamScore;
        View tvHomeTeamRedCardCount = view.findViewById(R.id.tvHomeTeamRedCardCount);
        Intrinsics.checkNotNullExpressionValue(tvHomeTeamRedCardCount, "view.findViewById(R.id.tvHomeTeamRedCardCount)");
        this.homeRedCards = (TextView) tvHomeTeamRedCardCount;
        View tvAwayTeamRedCardCount = view.findViewById(R.id.tvAwayTeamRedCardCount);
        Intrinsics.checkNotNullExpressionValue(tvAwayTeamRedCardCount, "view.findViewById(R.id.tvAwayTeamRedCardCount)");
        this.awayRedCards = (TextView) tvAwayTeamRedCardCount;
        View tvHomeTeamName = view.findViewById(R.id.tvHomeTeamName);
        Intrinsics.checkNotNullExpressionValue(tvHomeTeamName, "view.findViewById(R.id.tvHomeTeamName)");
        this.homeTeamName = (TextView) tvHomeTeamName;
        View tvAwayTeamName = view.findViewById(R.id.tvAwayTeamName);
        Intrinsics.checkNotNullExpressionValue(tvAwayTeamName, "view.findViewById(R.id.tvAwayTeamName)");
        this.awayTeamName = (TextView) tvAwayTeamName;
        View lavDownArrowHome = view.findViewById(R.id.lavDownArrowHome);
        Intrinsics.checkNotNullExpressionValue(lavDownArrowHome, "view.findViewById(R.id.lavDownArrowHome)");
        this.homeDownArrow = (LottieAnimationView) lavDownArrowHome;
        View lavUpArrowHome = view.findViewById(R.id.lavUpArrowHome);
        Intrinsics.checkNotNullExpressionValue(lavUpArrowHome, "view.findViewById(R.id.lavUpArrowHome)");
        this.homeUpArrow = (LottieAnimationView) lavUpArrowHome;
        View lavDownArrowAway = view.findViewById(R.id.lavDownArrowAway);
        Intrinsics.checkNotNullExpressionValue(lavDownArrowAway, "view.findViewById(R.id.lavDownArrowAway)");
        this.awayDownArrow = (LottieAnimationView) lavDownArrowAway;
        View lavUpArrowAway = view.findViewById(R.id.lavUpArrowAway);
        Intrinsics.checkNotNullExpressionValue(lavUpArrowAway, "view.findViewById(R.id.lavUpArrowAway)");
        this.awayUpArrow = (LottieAnimationView) lavUpArrowAway;
        View llAwayTeamMarket = view.findViewById(R.id.llAwayTeamMarket);
        Intrinsics.checkNotNullExpressionValue(llAwayTeamMarket, "view.findViewById(R.id.llAwayTeamMarket)");
        this.awayMarketLayout = (LinearLayout) llAwayTeamMarket;
        View tvAwayTeamPrice = view.findViewById(R.id.tvAwayTeamPrice);
        Intrinsics.checkNotNullExpressionValue(tvAwayTeamPrice, "view.findViewById(R.id.tvAwayTeamPrice)");
        this.awayPrice = (TextView) tvAwayTeamPrice;
        View tvAwayTeamOdds = view.findViewById(R.id.tvAwayTeamOdds);
        Intrinsics.checkNotNullExpressionValue(tvAwayTeamOdds, "view.findViewById(R.id.tvAwayTeamOdds)");
        this.awayOdds = (TextView) tvAwayTeamOdds;
        View ivCloseAwayMarket = view.findViewById(R.id.ivCloseAwayMarket);
        Intrinsics.checkNotNullExpressionValue(ivCloseAwayMarket, "view.findViewById(R.id.ivCloseAwayMarket)");
        this.closeAwayMarket = (ImageView) ivCloseAwayMarket;
        View llHomeTeamMarket = view.findViewById(R.id.llHomeTeamMarket);
        Intrinsics.checkNotNullExpressionValue(llHomeTeamMarket, "view.findViewById(R.id.llHomeTeamMarket)");
        this.homeMarketLayout = (LinearLayout) llHomeTeamMarket;
        View tvHomeTeamPrice = view.findViewById(R.id.tvHomeTeamPrice);
        Intrinsics.checkNotNullExpressionValue(tvHomeTeamPrice, "view.findViewById(R.id.tvHomeTeamPrice)");
        this.homePrice = (TextView) tvHomeTeamPrice;
        View tvHomeTeamOdds = view.findViewById(R.id.tvHomeTeamOdds);
        Intrinsics.checkNotNullExpressionValue(tvHomeTeamOdds, "view.findViewById(R.id.tvHomeTeamOdds)");
        this.homeOdds = (TextView) tvHomeTeamOdds;
        View ivCloseHomeMarket = view.findViewById(R.id.ivCloseHomeMarket);
        Intrinsics.checkNotNullExpressionValue(ivCloseHomeMarket, "view.findViewById(R.id.ivCloseHomeMarket)");
        this.closeHomeMarket = (ImageView) ivCloseHomeMarket;
        View ivCorner = view.findViewById(R.id.ivCorner);
        Intrinsics.checkNotNullExpressionValue(ivCorner, "view.findViewById(R.id.ivCorner)");
        this.cornerIcon = (ImageView) ivCorner;
        View tvCornerScore = view.findViewById(R.id.tvCornerScore);
        Intrinsics.checkNotNullExpressionValue(tvCornerScore, "view.findViewById(R.id.tvCornerScore)");
        this.cornerScore = (TextView) tvCornerScore;
        View tvDurationLabel = view.findViewById(R.id.tvDurationLabel);
        Intrinsics.checkNotNullExpressionValue(tvDurationLabel, "view.findViewById(R.id.tvDurationLabel)");
        this.durationLabel = (TextView) tvDurationLabel;
        // Starts empty, so the stream icon check sees a blank URL until a bind finds a stream for
        // the event.
        this.streamUrl = "";
    }

    /**
     * Fills the row for event at the given adapter position. The order matters: the bet type and
     * subtype chosen first feed the market panel later. Logo loads and background drawables need
     * AppHelper's shared instance to hold an activity, and without one the bind stops at the first
     * logo load. The method may return early from the HT or FT label step, which leaves the
     * duration label visible.
     */
    public final void bindEvent(Event event, int position) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Linear search for the BetTypeOption whose id equals the adapter's pinned position. If
        // the pinned position is null or no option matches, betTypeOption ends null, no market
        // line can match later, and the panel shows closed markets.
        BetTypeOption[] values = BetTypeOption.values();
        int length = values.length;
        int optionIndex = 0;
        BetTypeOption betTypeOption;
        while (true) {
            if (optionIndex >= length) {
                betTypeOption = null;
                break;
            }
            betTypeOption = values[optionIndex];
            int id = betTypeOption.getId();
            Integer pinnedPosition = EventListAdapter2.accessPinnedPosition(this.adapter);
            if (pinnedPosition != null && id == pinnedPosition.intValue()) {
                break;
            }
            optionIndex++;
        }
        // Picks the first code from createCodes4 whose depth value equals the subtype value of the
        // option's selection count. subtypeValue stays 0 when no code matches, when betTypeOption
        // is null or when its selection count is 0, and a 0 blocks both selection lookups in the
        // market panel.
        int[] subtypes = SharedUtils.createCodes4();
        int subtypeCount = subtypes.length;
        int subtypeIndex = 0;
        int subtypeValue;
        while (true) {
            if (subtypeIndex >= subtypeCount) {
                subtypeValue = 0;
                break;
            }
            subtypeValue = subtypes[subtypeIndex];
            int selectionCount;
            if (betTypeOption != null && (selectionCount = betTypeOption.getSelectionCount()) != 0
                    && SharedUtils.toDepthValue(subtypeValue) == SharedUtils.toSubtypeValue(selectionCount)) {
                break;
            }
            subtypeIndex++;
        }
        boolean isCornerType = false;
        // A corner bet type switches the market source to the event's corner lines and prices
        // them under the corner event id further down.
        if (betTypeOption != null && betTypeOption.getId() == BetTypeOption.CORNER.getId()) {
            isCornerType = true;
        }
        AppHelper.getMainHandler();
        // Glide is tied to the activity held by the shared ToastManager instance, not to this
        // row's view. A null instance or activity fails the check below before any load starts,
        // and the same check runs again before each later drawable lookup.
        ToastManager sharedInstance = AppHelper.getSharedInstance();
        Activity activity;
        if (sharedInstance != null) {
            activity = sharedInstance.getActivity();
        } else {
            activity = null;
        }
        Intrinsics.checkNotNull(activity);
        // The logo URL is the configured base plus the team id plus ".png", so team id 123 gives
        // base + "123.png". The same placeholder shows while loading and on error, so a missing
        // logo still fills the slot.
        com.bumptech.glide.Glide.with(activity).load(AppConfig.getTeamLogoUrl() + event.getHomeTeamId() + ".png")
                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                        .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(this.homeTeamLogo);
        ToastManager sharedInstance2 = AppHelper.getSharedInstance();
        Activity activity2;
        if (sharedInstance2 != null) {
            activity2 = sharedInstance2.getActivity();
        } else {
            activity2 = null;
        }
        Intrinsics.checkNotNull(activity2);
        com.bumptech.glide.Glide.with(activity2).load(AppConfig.getTeamLogoUrl() + event.getAwayTeamId() + ".png")
                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                        .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(this.awayTeamLogo);
        // The subtitle area gets a new EventClickListener on every bind, which replaces the one
        // set for the row's previous event.
        this.subtitleLayout.setOnClickListener(new EventClickListener(this, this.adapter, event));
        SportCode soccer = SportCode.SOCCER;
        boolean isFavourite;
        // Favourites are stored per sport code, and this method always looks them up under the
        // soccer code. The star is selected only when the list holds an event with the same event
        // id. Matching is by id, so a stored copy with different fields still counts.
        if (EventListAdapter2.accessSelectedEvents(this.adapter).containsKey(soccer.getCode())) {
            List list = (List) EventListAdapter2.accessSelectedEvents(this.adapter).get(soccer.getCode());
            Boolean valueOf;
            if (list != null) {
                boolean contained = false;
                for (Object item : list) {
                    if (((Event) item).getEventId() == event.getEventId()) {
                        contained = true;
                        break;
                    }
                }
                valueOf = contained;
            } else {
                valueOf = null;
            }
            isFavourite = Intrinsics.areEqual(valueOf, Boolean.TRUE);
        } else {
            isFavourite = false;
        }
        this.favStar.setSelected(isFavourite);
        TextView textView = this.durationTime;
        textView.setTag(Integer.valueOf(position));
        // A non-null RB time shows the formatted time in the clock slot. When the raw value
        // contains a digit, it also drives a ticking clock. A null RB time falls back to the
        // formatted event date.
        if (event.getRBTime() != null) {
            String rbTime = OddsFormatter.formatRbTime(event.getRBTime());
            textView.setText(rbTime);
            if (OddsFormatter.containsDigit(event.getRBTime())) {
                // The market cache keeps the furthest clock seen per event id. The first bind of
                // an event seeds it, and later binds replace it only when the new clock text sorts
                // after the cached one. For example, "45:10" replaces a cached "44:59", while an
                // older snapshot "44:30" leaves "44:59" in place, so the shown time does not step
                // back when stale data arrives.
                if (!EventListAdapter2.accessMarketCache(this.adapter).containsKey(event.getEventId())) {
                    EventListAdapter2.accessMarketCache(this.adapter).put(event.getEventId(), rbTime);
                }
                String clock = OddsFormatter.extractClock(rbTime);
                String cachedTime = (String) EventListAdapter2.accessMarketCache(this.adapter).get(event.getEventId());
                // With no cached entry the comparison is made against an empty string, which any
                // non-empty clock sorts after.
                if (clock.compareTo(cachedTime != null ? OddsFormatter.extractClock(cachedTime) : "") > 0) {
                    System.out.println("difff-> " + rbTime + "   | " + EventListAdapter2.accessMarketCache(this.adapter).get(event.getEventId()));
                    EventListAdapter2.accessMarketCache(this.adapter).put(event.getEventId(), rbTime);
                }
                System.out.println("difff-> " + rbTime + "   | " + EventListAdapter2.accessMarketCache(this.adapter).get(event.getEventId()));
                // From here on rbTime is the cached furthest time, not the one just received, and
                // both the clock text and the timer task use it.
                String latestTime = (String) EventListAdapter2.accessMarketCache(this.adapter).get(event.getEventId());
                if (latestTime != null) {
                    rbTime = latestTime;
                }
                String clockText = OddsFormatter.extractClock(rbTime);
                // Timers are kept per event id in the adapter's map. A rebind of the same event,
                // on this row or on another, therefore stops the timer started by the last bind
                // before a new one begins.
                Timer runningTimer = (Timer) EventListAdapter2.accessExpandedRows(this.adapter).get(event.getEventId());
                if (runningTimer != null) {
                    runningTimer.cancel();
                }
                // restart the running clock from the latest known minutes and seconds
                List parts = kotlin.text.StringsKt.split(clockText, new String[]{":"}, false, 0);
                // The counters sit in mutable IntRef boxes that are passed to UiDelayTask, so the
                // task works on these two values and not on copies.
                Ref.IntRef minutes = new Ref.IntRef();
                // Clock text "67:05" splits into "67" and "05", which gives minutes 67 and seconds
                // 5. Text without a colon gives seconds 0. A non-numeric part makes parseInt throw
                // NumberFormatException, and the bind stops there.
                minutes.element = Integer.parseInt((String) parts.get(0));
                Ref.IntRef seconds = new Ref.IntRef();
                String secondsPart = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 1);
                seconds.element = secondsPart != null ? Integer.parseInt(secondsPart) : 0;
                Timer oldTimer = (Timer) EventListAdapter2.accessExpandedRows(this.adapter).get(event.getEventId());
                if (oldTimer == null) {
                    oldTimer = new Timer();
                }
                // cancel stops further runs of any scheduled task, and purge removes cancelled
                // tasks from the timer's queue. A second cancel on a stopped timer does nothing.
                oldTimer.cancel();
                oldTimer.purge();
                Timer newTimer = new Timer();
                // The task runs first with no delay and then every 1000 ms on the Timer's own
                // background thread, not on the main thread.
                newTimer.scheduleAtFixedRate(new UiDelayTask(seconds, minutes, rbTime, this, this.adapter, event), 0L, 1000L);
                // Stored under the event id so the next bind of this event can find and cancel it.
                EventListAdapter2.accessExpandedRows(this.adapter).put(event.getEventId(), newTimer);
            }
        } else {
            // With no RB time the row shows the event date, and no timer is started or cancelled
            // for this event.
            textView.setText(DateFormatter.formatDate(event.getEventDate()));
        }
        if (event.getGroundTypeId() == 0) {
            Views.show(this.groundIcon);
        } else {
            Views.hide(this.groundIcon);
        }
        // Prefixes the total market line count with a plus sign, so 37 becomes "+37".
        String stringPlus = CommonUtils2.formatChecked(new Object[]{event.getTotalMarketLineCount()}, 1, "+%s", "format(format, *args)");
        this.marketCount.setText(stringPlus);
        boolean showScores;
        // Outside the in-play filter, scores still show under the favourites filter when the event
        // is a favourite whose stored copy has a non-blank RB time. That RB time is read from the
        // favourite list entry, not from the event being bound.
        if (this.adapter.getSelectedIndex() == BetListFilter.FAV.getId()) {
            List list3 = (List) EventListAdapter2.accessSelectedEvents(this.adapter).get(soccer.getCode());
            Boolean valueOf;
            if (list3 != null) {
                boolean contained = false;
                for (Object item : list3) {
                    if (((Event) item).getEventId() == event.getEventId()) {
                        contained = true;
                        break;
                    }
                }
                valueOf = contained;
            } else {
                valueOf = null;
            }
            if (Intrinsics.areEqual(valueOf, Boolean.TRUE)) {
                Object list4 = EventListAdapter2.accessSelectedEvents(this.adapter).get(soccer.getCode());
                Intrinsics.checkNotNull(list4);
                // Collects the favourites with this event id and takes the first one, so when the
                // list holds duplicates the first stored copy decides.
                ArrayList eventList = new ArrayList<>();
                for (Object item : (Iterable) list4) {
                    if (((Event) item).getEventId() == event.getEventId()) {
                        eventList.add(item);
                    }
                }
                Iterator iterator = eventList.iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (((Event) match).getEventId() != event.getEventId());
                Event favouriteEvent = (Event) match;
                String favouriteRbTime = favouriteEvent != null ? favouriteEvent.getRBTime() : null;
                showScores = favouriteRbTime != null && !kotlin.text.StringsKt.isBlank(favouriteRbTime);
            } else {
                showScores = false;
            }
        } else {
            showScores = false;
        }
        // Scores, and with them the stream icon, are shown under the in-play filter or when
        // showScores holds. Otherwise both scores and the icon are hidden.
        if (this.adapter.getSelectedIndex() != BetListFilter.IN_PLAY.getId() && !showScores) {
            Views.hide(this.homeScore);
            Views.hide(this.awayScore);
            Views.hide(this.liveStreamIcon);
        } else {
            Views.show(this.homeScore);
            Views.show(this.awayScore);
            this.homeScore.setText(String.valueOf(event.getHomeScore()));
            this.awayScore.setText(String.valueOf(event.getAwayScore()));
            // Only events present in the adapter's stream map can show the icon. Other events hide
            // it and leave streamUrl as it was.
            if (this.adapter.getStreamVideosByEvent().containsKey(event.getEventId())) {
                List streamVideos = (List) this.adapter.getStreamVideosByEvent().get(event.getEventId());
                // The visibility set here is overwritten below. The final state depends only
                // on whether streamUrl is blank. When the list is empty, streamUrl is cleared.
                Views.showIf(this.liveStreamIcon, !(streamVideos == null || streamVideos.isEmpty()));
                this.streamUrl = "";
                if (streamVideos != null && !streamVideos.isEmpty()) {
                    // first throws on an empty list, so the non-empty check has to stay in front
                    // of it.
                    this.streamUrl = ((StreamVideo) kotlin.collections.CollectionsKt.first(streamVideos)).getUrl();
                }
                Views.showIf(this.liveStreamIcon, !kotlin.text.StringsKt.isBlank(this.streamUrl));
            } else {
                Views.hide(this.liveStreamIcon);
            }
        }
        Integer homeRedCard = event.getHomeRedCard();
        // A zero count collapses the label. A non-zero count sets the text and shows the label.
        if (homeRedCard != null) {
            Integer currentHomeRedCard = event.getHomeRedCard();
            if (currentHomeRedCard == null || currentHomeRedCard.intValue() != 0) {
                this.homeRedCards.setText(event.getHomeRedCard().toString());
                Views.show(this.homeRedCards);
            } else {
                Views.hide(this.homeRedCards);
            }
        } else {
            Views.hide(this.homeRedCards);
        }
        Integer awayRedCard = event.getAwayRedCard();
        // Away red cards follow the home rule: null or 0 hides the label, and any other count,
        // such as 2, shows as "2".
        if (awayRedCard != null) {
            Integer currentAwayRedCard = event.getAwayRedCard();
            if (currentAwayRedCard == null || currentAwayRedCard.intValue() != 0) {
                this.awayRedCards.setText(event.getAwayRedCard().toString());
                Views.show(this.awayRedCards);
            } else {
                Views.hide(this.awayRedCards);
            }
        } else {
            Views.hide(this.awayRedCards);
        }
        this.homeTeamName.setText(event.getHomeTeam());
        this.awayTeamName.setText(event.getAwayTeam());
        // Corner bet types read the event's corner lines when that list exists. In every other
        // case, including corner types with no corner list, the main lines are scanned.
        List<MarketLine> marketLines = isCornerType && event.getCornerMarketLines() != null
                ? event.getCornerMarketLines() : event.getMarketLines();
        // Looks for a period 1 line whose bet type id equals the limit value of the option's
        // selection count. A null option or a count of 0 never matches, so hasMainLine stays
        // false.
        boolean hasMainLine = false;
        for (MarketLine marketLine : marketLines) {
            int selectionCount;
            if (betTypeOption != null && (selectionCount = betTypeOption.getSelectionCount()) != 0
                    && marketLine.getBetTypeId() == SharedUtils.toLimitValue(selectionCount)
                    && marketLine.getPeriodId() == 1) {
                hasMainLine = true;
                break;
            }
        }
        boolean showMarket = false;
        // For corner types the panel also needs a non-empty corner list, which the scan above may
        // not have used. When the corner list was null the main lines were scanned, and a match
        // there does not open the panel.
        if (hasMainLine) {
            Collection cornerMarketLines = event.getCornerMarketLines();
            showMarket = (cornerMarketLines != null && !cornerMarketLines.isEmpty()) || !isCornerType;
        }
        if (showMarket) {
            // A corner type reaching this point implies a non-empty corner list, so the null check
            // below holds for it. Other types use the main lines, which is the list scanned above.
            List<MarketLine> marketLines2 = isCornerType ? event.getCornerMarketLines() : event.getMarketLines();
            Intrinsics.checkNotNull(marketLines2);
            // Throws NoSuchElementException if no line in the chosen list matches. The same list
            // was checked for a match above.
            Iterator<MarketLine> it5 = marketLines2.iterator();
            MarketLine line;
            while (true) {
                if (!it5.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                line = it5.next();
                int selectionCount;
                if (betTypeOption != null && (selectionCount = betTypeOption.getSelectionCount()) != 0
                        && line.getBetTypeId() == SharedUtils.toLimitValue(selectionCount)
                        && line.getPeriodId() == 1) {
                    break;
                }
            }
            // The home and away picks scan the line's selections for ids derived from subtypeValue
            // through toFlagValue and toKindValue. The first match wins, and a side with no match
            // stays null, which later shows its close icon.
            WagerSelection homeSelection = null;
            for (WagerSelection candidate : line.getWagerSelections()) {
                if (subtypeValue != 0 && candidate.getSelectionId() == SharedUtils.toFlagValue(subtypeValue)) {
                    homeSelection = candidate;
                    break;
                }
            }
            WagerSelection awaySelection = null;
            for (WagerSelection candidate : line.getWagerSelections()) {
                if (subtypeValue != 0 && candidate.getSelectionId() == SharedUtils.toKindValue(subtypeValue)) {
                    awaySelection = candidate;
                    break;
                }
            }
            // A line counts as locked when its flag is set or its status id is 2. A locked line
            // hides both prices, shows both close icons and skips parley highlighting.
            boolean isLocked = line.getIsLocked() || line.getMarketlineStatusId() == 2;
            Event lineEvent = event;
            if (isCornerType) {
                Integer cornerEventId = line.getCornerEventId();
                // A corner line is bet on its corner event: the price listeners below get a copy
                // of the event under the corner event id, and the shared Event object keeps its
                // own id for the favourites, clock cache, timers and the row's other listeners.
                lineEvent = event.withEventId(cornerEventId != null ? cornerEventId.intValue() : event.getEventId());
            }
            boolean homeSelected = false;
            boolean awaySelected = false;
            // Highlighting also needs the selection adapter to hold a "selectedParley" key. The
            // home side is compared first, so a parley id that equalled both sides would mark home
            // only.
            if (!isLocked && EventListAdapter2.accessSelectionAdapter(this.adapter).hasKey("selectedParley")) {
                // the single selected parley of this event group, none if there are several
                Iterator it8 = EventListAdapter2.accessSelectionAdapter(this.adapter).getSelectedParleys().iterator();
                SelectedParley sP = null;
                boolean found = false;
                while (it8.hasNext()) {
                    SelectedParley candidate = (SelectedParley) it8.next();
                    if (candidate.getEvent().getEventGroupId() != event.getEventGroupId()) {
                        continue;
                    }
                    if (found) {
                        sP = null;
                        break;
                    }
                    found = true;
                    sP = candidate;
                }
                if (sP != null) {
                    String wagerSelectionId = sP.getWagerSelectionInfo().getWagerSelectionId();
                    if (Intrinsics.areEqual(wagerSelectionId, homeSelection != null ? homeSelection.getWagerSelectionId() : null)) {
                        homeSelected = true;
                    } else if (Intrinsics.areEqual(wagerSelectionId, awaySelection != null ? awaySelection.getWagerSelectionId() : null)) {
                        awaySelected = true;
                    }
                }
            }
            // The price and odds views get the selected state together, and the layout background
            // below follows the same flag.
            this.homePrice.setSelected(homeSelected);
            this.homeOdds.setSelected(homeSelected);
            this.awayPrice.setSelected(awaySelected);
            this.awayOdds.setSelected(awaySelected);
            int homeBackground;
            if (homeSelected) {
                homeBackground = R.drawable.n8sbk_selected_parley_bg;
            } else {
                homeBackground = R.drawable.n8sbk_odds_price_rect_bg;
            }
            int awayBackground;
            if (awaySelected) {
                awayBackground = R.drawable.n8sbk_selected_parley_bg;
            } else {
                awayBackground = R.drawable.n8sbk_odds_price_rect_bg;
            }
            ToastManager sharedInstance5 = AppHelper.getSharedInstance();
            Activity activity3 = sharedInstance5 != null ? sharedInstance5.getActivity() : null;
            Intrinsics.checkNotNull(activity3);
            this.homeMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity3, homeBackground));
            ToastManager sharedInstance6 = AppHelper.getSharedInstance();
            Activity activity4;
            if (sharedInstance6 != null) {
                activity4 = sharedInstance6.getActivity();
            } else {
                activity4 = null;
            }
            Intrinsics.checkNotNull(activity4);
            this.awayMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity4, awayBackground));
            // The odds tags are rewritten on each bind that shows a market, so after recycling
            // they hold this row's current position, as the clock view's tag does.
            this.homeOdds.setTag(Integer.valueOf(position));
            this.awayOdds.setTag(Integer.valueOf(position));
            // The arrows are hidden before any price comparison so a recycled row does not keep
            // arrows from its previous line. Only a detected move below shows one again.
            Views.hide(this.homeDownArrow);
            Views.hide(this.homeUpArrow);
            Views.hide(this.awayDownArrow);
            Views.hide(this.awayUpArrow);
            // Price move tracking runs only when both sides have a selection and the line is open.
            // Otherwise no previous prices are read or stored for this line.
            if (homeSelection != null && awaySelection != null && !isLocked) {
                // A stored entry means this market line was bound before with both prices. The
                // first bind of a line records its prices without showing arrows.
                if (EventListAdapter2.accessVisibleRows(this.adapter).containsKey(line.getMarketlineId())) {
                    Map visibleRow = (Map) EventListAdapter2.accessVisibleRows(this.adapter).get(line.getMarketlineId());
                    Double storedHomePrice;
                    double previousHomePrice;
                    // A stored map that lacks a key reads as 0.0, so any positive current odds
                    // compare as a rise.
                    if (visibleRow != null && (storedHomePrice = (Double) visibleRow.get("sbkHomePrice")) != null) {
                        previousHomePrice = storedHomePrice;
                    } else {
                        previousHomePrice = 0.0;
                    }
                    Double storedAwayPrice;
                    double previousAwayPrice;
                    if (visibleRow != null && (storedAwayPrice = (Double) visibleRow.get("sbkAwayPrice")) != null) {
                        previousAwayPrice = storedAwayPrice;
                    } else {
                        previousAwayPrice = 0.0;
                    }
                    // Stored home odds of 1.95 against new odds of 1.90 show the down arrow and
                    // the down background, in its selected form when the side is highlighted. A
                    // move from 1.90 to 1.95 shows the up pair. Equal odds restore the base
                    // background and keep both arrows hidden.
                    if (previousHomePrice != homeSelection.getOdds() && !isLocked) {
                        Views.showIf(this.homeDownArrow, previousHomePrice > homeSelection.getOdds());
                        Views.showIf(this.homeUpArrow, previousHomePrice < homeSelection.getOdds());
                        int downBackground = homeSelected ? R.drawable.n8sbk_odds_price_rect_mkt_down_selected
                                : R.drawable.n8sbk_odds_price_rect_mkt_down_bg;
                        int upBackground = homeSelected ? R.drawable.n8sbk_odds_price_rect_mkt_up_selected
                                : R.drawable.n8sbk_odds_price_rect_mkt_up_bg;
                        Drawable drawable;
                        if (previousHomePrice > homeSelection.getOdds()) {
                            ToastManager sharedInstance7 = AppHelper.getSharedInstance();
                            Activity activity5;
                            if (sharedInstance7 != null) {
                                activity5 = sharedInstance7.getActivity();
                            } else {
                                activity5 = null;
                            }
                            Intrinsics.checkNotNull(activity5);
                            drawable = androidx.core.content.ContextCompat.getDrawable(activity5, downBackground);
                        } else {
                            ToastManager sharedInstance8 = AppHelper.getSharedInstance();
                            Activity activity5;
                            if (sharedInstance8 != null) {
                                activity5 = sharedInstance8.getActivity();
                            } else {
                                activity5 = null;
                            }
                            Intrinsics.checkNotNull(activity5);
                            drawable = androidx.core.content.ContextCompat.getDrawable(activity5, upBackground);
                        }
                        this.homeMarketLayout.setBackground(drawable);
                        // Five seconds later a MarketHeaderRefresher runs on the main thread. It
                        // receives this holder, the home base background, the adapter, the
                        // position and side index 0.
                        new Handler(Looper.getMainLooper()).postDelayed(new MarketHeaderRefresher(this, homeBackground, this.adapter, position, 0), 5000L);
                    } else {
                        ToastManager sharedInstance9 = AppHelper.getSharedInstance();
                        Activity activity5;
                        if (sharedInstance9 != null) {
                            activity5 = sharedInstance9.getActivity();
                        } else {
                            activity5 = null;
                        }
                        Intrinsics.checkNotNull(activity5);
                        this.homeMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity5, homeBackground));
                        Views.hide(this.homeDownArrow);
                        Views.hide(this.homeUpArrow);
                    }
                    // The away side repeats the home logic and posts its refresher with the away
                    // base background and side index 1.
                    if (previousAwayPrice != awaySelection.getOdds() && !isLocked) {
                        Views.showIf(this.awayDownArrow, previousAwayPrice > awaySelection.getOdds());
                        Views.showIf(this.awayUpArrow, previousAwayPrice < awaySelection.getOdds());
                        int downBackground = awaySelected ? R.drawable.n8sbk_odds_price_rect_mkt_down_selected
                                : R.drawable.n8sbk_odds_price_rect_mkt_down_bg;
                        int upBackground = awaySelected ? R.drawable.n8sbk_odds_price_rect_mkt_up_selected
                                : R.drawable.n8sbk_odds_price_rect_mkt_up_bg;
                        Drawable drawable;
                        if (previousAwayPrice > awaySelection.getOdds()) {
                            ToastManager sharedInstance10 = AppHelper.getSharedInstance();
                            Activity activity5;
                            if (sharedInstance10 != null) {
                                activity5 = sharedInstance10.getActivity();
                            } else {
                                activity5 = null;
                            }
                            Intrinsics.checkNotNull(activity5);
                            drawable = androidx.core.content.ContextCompat.getDrawable(activity5, downBackground);
                        } else {
                            ToastManager sharedInstance11 = AppHelper.getSharedInstance();
                            Activity activity5;
                            if (sharedInstance11 != null) {
                                activity5 = sharedInstance11.getActivity();
                            } else {
                                activity5 = null;
                            }
                            Intrinsics.checkNotNull(activity5);
                            drawable = androidx.core.content.ContextCompat.getDrawable(activity5, upBackground);
                        }
                        this.awayMarketLayout.setBackground(drawable);
                        new Handler(Looper.getMainLooper()).postDelayed(new MarketHeaderRefresher(this, awayBackground, this.adapter, position, 1), 5000L);
                    } else {
                        ToastManager sharedInstance12 = AppHelper.getSharedInstance();
                        Activity activity5;
                        if (sharedInstance12 != null) {
                            activity5 = sharedInstance12.getActivity();
                        } else {
                            activity5 = null;
                        }
                        Intrinsics.checkNotNull(activity5);
                        this.awayMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity5, awayBackground));
                        Views.hide(this.awayDownArrow);
                        Views.hide(this.awayUpArrow);
                    }
                    EventListAdapter2.accessVisibleRows(this.adapter).remove(Integer.valueOf(line.getMarketlineId()));
                }
                // After this bind the map holds this bind's two odds under the line id, ready for
                // the next comparison.
                EventListAdapter2.accessVisibleRows(this.adapter).put(line.getMarketlineId(),
                        kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("sbkHomePrice", homeSelection.getOdds()),
                                kotlin.TuplesKt.to("sbkAwayPrice", awaySelection.getOdds())));
                OddsFormatter oddsFormatter = OddsFormatter.INSTANCE;
                // Both handicaps have to be non-null once prices are shown, and a null one stops
                // the bind at these checks.
                Double handicap = homeSelection.getHandicap();
                Intrinsics.checkNotNull(handicap);
                String homeHandicap = OddsFormatter.formatHandicap(handicap);
                Double handicap2 = awaySelection.getHandicap();
                Intrinsics.checkNotNull(handicap2);
                String awayText;
                // Equal, non-zero handicap texts on both sides are shown as a signed pair. Under
                // the CORNER or OU pinned types, formatSelectionWithHandicap builds each side's
                // text. Otherwise the home handicap picks the signs: a "-" in its text, or a value
                // not above 0, gives home "+" and away "-", and a positive value such as 0.5 gives
                // home "-" and away "+". Different or zero handicaps are shown as formatted, with
                // no added sign.
                if (Intrinsics.areEqual(homeHandicap, OddsFormatter.formatHandicap(handicap2))
                        && !Intrinsics.areEqual(OddsFormatter.formatHandicap(homeSelection.getHandicap()), "0")
                        && !Intrinsics.areEqual(OddsFormatter.formatHandicap(awaySelection.getHandicap()), "0")) {
                    if (kotlin.collections.CollectionsKt.contains(kotlin.collections.CollectionsKt.listOf(new Integer[]{BetTypeOption.CORNER.getId(), BetTypeOption.OU.getId()}),
                            EventListAdapter2.accessPinnedPosition(this.adapter))) {
                        this.homePrice.setText(oddsFormatter.formatSelectionWithHandicap(homeSelection));
                        awayText = oddsFormatter.formatSelectionWithHandicap(awaySelection);
                    } else if (kotlin.text.StringsKt.contains(OddsFormatter.formatHandicap(homeSelection.getHandicap()), "-", false)) {
                        WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(homeSelection)}, 1, "+%s", "format(format, *args)", this.homePrice);
                        awayText = String.format("-%s", Arrays.copyOf(new Object[]{WagerHelpers.formatHandicap(awaySelection)}, 1));
                        Intrinsics.checkNotNullExpressionValue(awayText, "format(format, *args)");
                    } else if (!(homeSelection.getHandicap() > 0.0)) {
                        WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(homeSelection)}, 1, "+%s", "format(format, *args)", this.homePrice);
                        awayText = CommonUtils2.formatChecked(new Object[]{WagerHelpers.formatHandicap(awaySelection)}, 1, "-%s", "format(format, *args)");
                    } else {
                        WagerHelpers.setFormattedText(new Object[]{WagerHelpers.formatHandicap(homeSelection)}, 1, "-%s", "format(format, *args)", this.homePrice);
                        awayText = String.format("+%s", Arrays.copyOf(new Object[]{WagerHelpers.formatHandicap(awaySelection)}, 1));
                        Intrinsics.checkNotNullExpressionValue(awayText, "format(format, *args)");
                    }
                } else {
                    this.homePrice.setText(OddsFormatter.formatHandicap(homeSelection.getHandicap().doubleValue()));
                    awayText = OddsFormatter.formatHandicap(awaySelection.getHandicap());
                }
                this.awayPrice.setText(awayText);
                // The odds go through formatAmountText as the decimal string of the double, so 1.9
                // is passed as "1.9".
                this.homeOdds.setText(OddsFormatter.formatAmountText(String.valueOf(homeSelection.getOdds())));
                this.awayOdds.setText(OddsFormatter.formatAmountText(String.valueOf(awaySelection.getOdds())));
            }
            // A stream click handler is attached only when the icon is shown.
            if (this.liveStreamIcon.getVisibility() == View.VISIBLE) {
                this.liveStreamIcon.setOnClickListener(new EventClickListener(this, event, this.adapter));
            }
            // Each side shows its price and odds only when it has a selection on an open line, and
            // shows its close icon in exactly the other cases. One of the two is therefore visible
            // per side.
            Views.showIf(this.homePrice, homeSelection != null && !isLocked);
            Views.showIf(this.homeOdds, homeSelection != null && !isLocked);
            Views.showIf(this.closeHomeMarket, homeSelection == null || isLocked);
            Views.showIf(this.awayPrice, awaySelection != null && !isLocked);
            Views.showIf(this.awayOdds, awaySelection != null && !isLocked);
            Views.showIf(this.closeAwayMarket, awaySelection == null || isLocked);
            // Locked lines get fixed IndexedClickListener instances, 11 for home and 12 for away,
            // in place of odds listeners. An open side without a selection gets a null listener,
            // which clears one left by a previous bind.
            if (isLocked) {
                this.homeMarketLayout.setOnClickListener(new IndexedClickListener(11));
                this.awayMarketLayout.setOnClickListener(new IndexedClickListener(12));
            } else {
                // Each odds listener receives lineEvent, the line, that side's selection, this
                // holder, the position and side index 0 or 1, which matches the indexes given to
                // the refreshers.
                if (homeSelection != null) {
                    this.homeMarketLayout.setOnClickListener(new OddsClickListener2(this.adapter, lineEvent, line, homeSelection, this, position, 0));
                } else {
                    this.homeMarketLayout.setOnClickListener(null);
                }
                if (awaySelection != null) {
                    this.awayMarketLayout.setOnClickListener(new OddsClickListener2(this.adapter, lineEvent, line, awaySelection, this, position, 1));
                } else {
                    this.awayMarketLayout.setOnClickListener(null);
                }
            }
        } else {
            // Without a usable line both sides fall back to closed: prices and odds are hidden,
            // close icons are shown, backgrounds are reset to the base one, no arrows appear, and
            // the fixed IndexedClickListener instances 13 and 14 are set. Stored previous prices
            // are left in the adapter map.
            Views.hide(this.homePrice);
            Views.hide(this.homeOdds);
            Views.hide(this.awayPrice);
            Views.hide(this.awayOdds);
            Views.show(this.closeAwayMarket);
            Views.show(this.closeHomeMarket);
            ToastManager sharedInstance13 = AppHelper.getSharedInstance();
            Activity activity3;
            if (sharedInstance13 != null) {
                activity3 = sharedInstance13.getActivity();
            } else {
                activity3 = null;
            }
            Intrinsics.checkNotNull(activity3);
            this.homeMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity3, R.drawable.n8sbk_odds_price_rect_bg));
            ToastManager sharedInstance14 = AppHelper.getSharedInstance();
            Activity activity4;
            if (sharedInstance14 != null) {
                activity4 = sharedInstance14.getActivity();
            } else {
                activity4 = null;
            }
            Intrinsics.checkNotNull(activity4);
            this.awayMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity4, R.drawable.n8sbk_odds_price_rect_bg));
            Views.hide(this.homeDownArrow);
            Views.hide(this.homeUpArrow);
            Views.hide(this.awayUpArrow);
            Views.hide(this.awayDownArrow);
            this.homeMarketLayout.setOnClickListener(new IndexedClickListener(13));
            this.awayMarketLayout.setOnClickListener(new IndexedClickListener(14));
            if (this.liveStreamIcon.getVisibility() == View.VISIBLE) {
                this.liveStreamIcon.setOnClickListener(new EventClickListener(this, event, this.adapter));
            }
        }
        // The corner views start hidden on every bind, and only a unique corner score entry shows
        // them again.
        Views.hide(this.cornerScore);
        Views.hide(this.cornerIcon);
        Collection relatedScores = event.getRelatedScores();
        // The three scans below look for group type ids 2, 22 and 23 in turn. For example, two
        // entries with id 2 leave cornerScores null and the corner views hidden.
        if (relatedScores != null && !relatedScores.isEmpty()) {
            // each score kind is used only when exactly one entry of it exists
            RelatedScores cornerScores = null;
            boolean foundCorner = false;
            Iterator<RelatedScores> cornerIterator = event.getRelatedScores().iterator();
            while (cornerIterator.hasNext()) {
                RelatedScores candidate = cornerIterator.next();
                if (candidate.getEventGroupTypeId() != 2) {
                    continue;
                }
                if (foundCorner) {
                    cornerScores = null;
                    break;
                }
                foundCorner = true;
                cornerScores = candidate;
            }
            RelatedScores halfTimeScores = null;
            boolean foundHalfTime = false;
            Iterator<RelatedScores> halfTimeIterator = event.getRelatedScores().iterator();
            while (halfTimeIterator.hasNext()) {
                RelatedScores candidate = halfTimeIterator.next();
                if (candidate.getEventGroupTypeId() != 22) {
                    continue;
                }
                if (foundHalfTime) {
                    halfTimeScores = null;
                    break;
                }
                foundHalfTime = true;
                halfTimeScores = candidate;
            }
            RelatedScores fullTimeScores = null;
            boolean foundFullTime = false;
            Iterator<RelatedScores> fullTimeIterator = event.getRelatedScores().iterator();
            while (fullTimeIterator.hasNext()) {
                RelatedScores candidate = fullTimeIterator.next();
                if (candidate.getEventGroupTypeId() != 23) {
                    continue;
                }
                if (foundFullTime) {
                    fullTimeScores = null;
                    break;
                }
                foundFullTime = true;
                fullTimeScores = candidate;
            }
            // The corner label reads home-away, so home 5 and away 3 give "5-3".
            if (cornerScores != null) {
                Views.show(this.cornerScore);
                Views.show(this.cornerIcon);
                String stringPlus2 = String.format("%s-%s", Arrays.copyOf(new Object[]{Integer.valueOf(cornerScores.getHomeScore()), Integer.valueOf(cornerScores.getAwayScore())}, 2));
                Intrinsics.checkNotNullExpressionValue(stringPlus2, "format(format, *args)");
                this.cornerScore.setText(stringPlus2);
                String homeText = String.valueOf(cornerScores.getHomeScore());
                if (homeText != null && !kotlin.text.StringsKt.isBlank(homeText)) {
                    String awayText = String.valueOf(cornerScores.getAwayScore());
                    if (awayText == null || kotlin.text.StringsKt.isBlank(awayText)) {
                        Views.hide(this.cornerScore);
                    }
                } else {
                    Views.hide(this.cornerScore);
                }
            }
            // The HT label applies only when the raw RB time contains "2H". It returns at once,
            // which leaves the label visible and skips the FT check. For example, half time 1-0
            // gives "HT 1-0".
            if (halfTimeScores != null) {
                String rbTime = event.getRBTime();
                if (rbTime != null && kotlin.text.StringsKt.contains(rbTime, "2H", false)) {
                    Views.show(this.durationLabel);
                    String stringPlus4 = String.format("HT %s-%s", Arrays.copyOf(new Object[]{Integer.valueOf(halfTimeScores.getHomeScore()), Integer.valueOf(halfTimeScores.getAwayScore())}, 2));
                    Intrinsics.checkNotNullExpressionValue(stringPlus4, "format(format, *args)");
                    this.durationLabel.setText(stringPlus4);
                    return;
                }
            }
            // Otherwise a unique group type 23 entry shows "FT home-away", such as "FT 2-1", and
            // also returns before the label can be hidden.
            if (fullTimeScores != null) {
                Views.show(this.durationLabel);
                String stringPlus3 = String.format("FT %s-%s", Arrays.copyOf(new Object[]{Integer.valueOf(fullTimeScores.getHomeScore()), Integer.valueOf(fullTimeScores.getAwayScore())}, 2));
                Intrinsics.checkNotNullExpressionValue(stringPlus3, "format(format, *args)");
                this.durationLabel.setText(stringPlus3);
                return;
            }
        }
        // Reached when the related scores are null or empty, or when neither label applied, so a
        // recycled row does not keep an old HT or FT text visible.
        Views.hide(this.durationLabel);
    }
}
