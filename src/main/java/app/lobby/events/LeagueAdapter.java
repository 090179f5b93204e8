/*
 * Binds a list of GeneralEvent rows to a RecyclerView, one event per row, showing teams, card
 * counts, up to three bet options with odds, live scores, serve markers and favourite state. Each
 * bind finds the same event id in previousEvents and gives each current and previous option to
 * OddsChangeBinder with up and down Lottie views, then writes the current options back into that
 * previous group. The first bind creates a main-thread coroutine scope running a LiveClockTicker.
 * attachedHolders maps on-screen holders by position. Clicks on each option, the subtitle and the
 * whole row go to listeners built from the bound event and this adapter.
 */
package app.lobby.events;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralFavCount;
import com.n8.sbk.model.sbkmodel.GeneralLobbyBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GeneralOddsLottie;
import com.n8.sbk.model.sbkmodel.GeneralScore;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import listeners.SharedClickListener;
import kotlin.jvm.internal.Ref;
import app.util.BetOptionBuilder;
import app.util.BetPreferences;
import app.util.BetTypeOption;
import app.util.ProductCategory;
import app.util.ScoreType;
import app.util.ServingSide;
import app.util.Views;
import kotlin.jvm.internal.Intrinsics;
import app.sbk.util2.OddsFormatter;
import app.view.ViewUtils;

public final class LeagueAdapter extends RecyclerView.Adapter {
    public final SportDetailsCallback callback;
    /**
     * Rows to display; getItemCount and every bind index into this list by position.
     */
    public List events;
    /**
     * Earlier list searched by event id during bind to find the odds to compare against; its bet
     * option groups are overwritten in place by bind.
     */
    public List previousEvents;
    /**
     * Selected bet type, compared against BetTypeOption.MONEYLINE.id to decide whether the draw
     * column shows when the third option is missing or locked; null never matches.
     */
    public Integer betTypeId;
    /**
     * GeneralFavCount entries used to work out each bound event's favourite flag.
     */
    public ArrayList favCounts;
    /**
     * Null until the first bind, which creates it; it is never recreated while non-null.
     */
    public kotlinx.coroutines.CoroutineScope clockScope;
    public BetPreferences betPreferences;
    /**
     * Handlers keyed by the string "marketId-selectionId", filled by getOddsHandler.
     */
    public final LinkedHashMap oddsHandlers;
    /**
     * Binding position to holder, for holders currently attached to the window.
     */
    public final LinkedHashMap attachedHolders;

    public LeagueAdapter(SportDetailsCallback callback) {
        this.callback = callback;
        // Both fields start on the same empty list, so no bind finds a previous event until
        // previousEvents is replaced.
        this.previousEvents = this.events = EmptyList.INSTANCE;
        this.oddsHandlers = new LinkedHashMap<>();
        this.favCounts = new ArrayList<>();
        this.attachedHolders = new LinkedHashMap<>();
    }

    // One main-thread handler per market and selection, created on first use.
    public static final Handler getOddsHandler(LeagueAdapter adapter, GeneralBetOption option) {
        // For example marketId 12 and selectionId 3 give the key "12-3", so different selections
        // of one market get separate handlers.
        String key = option.getMarketId() + "-" + option.getSelectionId();
        LinkedHashMap handlers = adapter.oddsHandlers;
        Handler handler = (Handler) handlers.get(key);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Runs even when the handler already exists; re-putting an existing key in a LinkedHashMap
        // keeps its place, so the map only grows on first use of a key.
        handlers.put(key, handler);
        return handler;
    }

    @Override
    public final int getItemCount() {
        return this.events.size();
    }

    @Override
    public final long getItemId(int position) {
        GeneralEvent event = (GeneralEvent) CollectionsKt.getOrNull(this.events, position);
        // Positions outside the list give -1 instead of throwing.
        return event != null ? event.getEventId() : -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EventViewHolder2 holder = (EventViewHolder2) viewHolder;
        // getOrNull returns null for a position outside the list; the bind then returns early and
        // the holder keeps whatever it showed before.
        GeneralEvent event = (GeneralEvent) CollectionsKt.getOrNull(this.events, position);
        if (event == null) {
            return;
        }
        // Lazily starts the clock once: a main dispatcher combined with a fresh Job forms the
        // scope, and LiveClockTicker is launched in it with this adapter.
        if (this.clockScope == null) {
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
            kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope((mainDispatcher).plus(job));
            this.clockScope = scope;
            LiveClockTicker ticker = new LiveClockTicker(scope, this);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ticker.run(c));
        }
        // Current match score, read later only for live events to fill the score texts.
        GeneralScore currentScore = OddsFormatter.getMatchScore(event);
        LeagueAdapter adapter = holder.owner;

        // Bet options of the same event in the previous list, to compare the odds against.
        GeneralLobbyBetOptionGroup previousBetOptions = null;
        // Linear search by event id; the first match wins. With an empty previous list or no
        // match, previousBetOptions stays null and there is nothing to compare.
        if (!adapter.previousEvents.isEmpty()) {
            GeneralEvent previousEvent = null;
            Iterator previousIterator = adapter.previousEvents.iterator();
            while (previousIterator.hasNext()) {
                GeneralEvent candidate = (GeneralEvent) previousIterator.next();
                if (candidate.getEventId() == event.getEventId()) {
                    previousEvent = candidate;
                    break;
                }
            }
            if (previousEvent != null) {
                previousBetOptions = previousEvent.getBetOptions();
            }
        }

        boolean isLive = event.getIsLive();
        GeneralLobbyBetOptionGroup betOptions = event.getBetOptions();
        GeneralBetOption firstBetOption = betOptions != null ? betOptions.getFirstBetOption() : null;
        GeneralBetOption secondBetOption = betOptions != null ? betOptions.getSecondBetOption() : null;
        GeneralBetOption thirdBetOption = betOptions != null ? betOptions.getThirdBetOption() : null;
        // An option counts as locked when it is missing or its betLocked is true; areEqual with a
        // null left side gives false, so the null check is what covers a missing option.
        boolean firstLocked = Intrinsics.areEqual(firstBetOption != null ? Boolean.valueOf(firstBetOption.getBetLocked()) : null, Boolean.TRUE)
                || firstBetOption == null;
        boolean secondLocked = Intrinsics.areEqual(secondBetOption != null ? Boolean.valueOf(secondBetOption.getBetLocked()) : null, Boolean.TRUE)
                || secondBetOption == null;
        boolean thirdLocked = Intrinsics.areEqual(thirdBetOption != null ? Boolean.valueOf(thirdBetOption.getBetLocked()) : null, Boolean.TRUE)
                || thirdBetOption == null;

        // A mutable holder starting as "" is handed to TeamBindingAction; whatever it holds
        // afterwards is the label passed to BetOptionBuilder.
        Ref.ObjectRef optionLabel = new Ref.ObjectRef();
        optionLabel.element = "";
        EventTeams.withTeams(event, new TeamBindingAction(optionLabel, 0, holder));
        Views.showIf(holder.ivGround, event.getIsNeutral(), true);

        // Takes the first yellow-card score; a second loop does the same for red. When none
        // exists, a null count goes to isPositive and toDisplayText.
        GeneralScore yellowCards = null;
        Iterator<GeneralScore> scoreIterator = event.getScores().iterator();
        while (scoreIterator.hasNext()) {
            GeneralScore score = scoreIterator.next();
            if (score.getType() == ScoreType.SCORE_CARD_YELLOW) {
                yellowCards = score;
                break;
            }
        }
        GeneralScore redCards = null;
        Iterator<GeneralScore> scoreIterator2 = event.getScores().iterator();
        while (scoreIterator2.hasNext()) {
            GeneralScore score = scoreIterator2.next();
            if (score.getType() == ScoreType.SCORE_CARD_RED) {
                redCards = score;
                break;
            }
        }
        TextView homeYellowCard = holder.tvHomeTeamYellowCardCount;
        Views.showIf(homeYellowCard, ViewUtils.isPositive(yellowCards != null ? Integer.valueOf(yellowCards.getHomeScore()) : null));
        TextView homeRedCard = holder.tvHomeTeamRedCardCount;
        Views.showIf(homeRedCard, ViewUtils.isPositive(redCards != null ? Integer.valueOf(redCards.getHomeScore()) : null));
        TextView awayYellowCard = holder.tvAwayTeamYellowCardCount;
        Views.showIf(awayYellowCard, ViewUtils.isPositive(yellowCards != null ? Integer.valueOf(yellowCards.getAwayScore()) : null));
        TextView awayRedCard = holder.tvAwayTeamRedCardCount;
        Views.showIf(awayRedCard, ViewUtils.isPositive(redCards != null ? Integer.valueOf(redCards.getAwayScore()) : null));
        homeYellowCard.setText(ViewUtils.toDisplayText(yellowCards != null ? Integer.valueOf(yellowCards.getHomeScore()) : null));
        homeRedCard.setText(ViewUtils.toDisplayText(redCards != null ? Integer.valueOf(redCards.getHomeScore()) : null));
        awayYellowCard.setText(ViewUtils.toDisplayText(yellowCards != null ? Integer.valueOf(yellowCards.getAwayScore()) : null));
        awayRedCard.setText(ViewUtils.toDisplayText(redCards != null ? Integer.valueOf(redCards.getAwayScore()) : null));

        // A locked slot shows its close icon in place of the name and odds views; home and away
        // follow this rule directly.
        Views.showIf(holder.ivCloseHomeMarket, firstLocked);
        boolean firstOpen = !firstLocked;
        TextView homeOptionName = holder.tvHomeTeamPrice;
        Views.showIf(homeOptionName, firstOpen);
        TextView homeOptionOdds = holder.tvHomeTeamOdds;
        Views.showIf(homeOptionOdds, firstOpen);
        Views.showIf(holder.ivCloseAwayMarket, secondLocked);
        boolean secondOpen = !secondLocked;
        TextView awayOptionName = holder.tvAwayTeamPrice;
        Views.showIf(awayOptionName, secondOpen);
        TextView awayOptionOdds = holder.tvAwayTeamOdds;
        Views.showIf(awayOptionOdds, secondOpen);

        // Example: hasDraw true, no third option and betTypeId equal to MONEYLINE.id gives true;
        // the same case with betTypeId null gives false; hasDraw false always gives false.
        boolean showDraw;
        if (event.getHasDraw()) {
            if (thirdBetOption == null) {
                Integer selectedBetType = adapter.betTypeId;
                int moneyline = BetTypeOption.MONEYLINE.id;
                showDraw = selectedBetType != null && selectedBetType.intValue() == moneyline;
            } else {
                showDraw = true;
            }
        } else {
            showDraw = false;
        }
        LinearLayout drawOptionLayout = holder.llDrawTeamMarket;
        Views.showIf(drawOptionLayout, showDraw);
        boolean showDrawLocked;
        // The draw close icon also needs the moneyline bet type, even when a third option exists
        // but is locked.
        if (event.getHasDraw() && thirdLocked) {
            Integer selectedBetType = adapter.betTypeId;
            int moneyline = BetTypeOption.MONEYLINE.id;
            showDrawLocked = selectedBetType != null && selectedBetType.intValue() == moneyline;
        } else {
            showDrawLocked = false;
        }
        Views.showIf(holder.ivCloseDrawMarket, showDrawLocked);
        boolean thirdOpen = !thirdLocked;
        TextView drawOptionName = holder.tvDrawTeamPrice;
        Views.showIf(drawOptionName, thirdOpen);
        TextView drawOptionOdds = holder.tvDrawTeamOdds;
        Views.showIf(drawOptionOdds, thirdOpen);

        // Each slot is compared with the same slot of the previous event; the callback index is 0
        // for home, 1 for away and 2 for draw.
        GeneralBetOption previousFirst = previousBetOptions != null ? previousBetOptions.getFirstBetOption() : null;
        LottieAnimationView homeOddsUpLottie = holder.lavUpArrowHome;
        LottieAnimationView homeOddsDownLottie = holder.lavDownArrowHome;
        GeneralOddsLottie homeLottie = new GeneralOddsLottie(homeOddsUpLottie, homeOddsDownLottie);
        OddsAnimationCallback homeCallback = new OddsAnimationCallback(adapter, 0);
        LinearLayout homeOptionLayout = holder.llHomeTeamMarket;
        OddsChangeBinder.bindOddsChange(firstBetOption, homeOptionLayout, previousFirst, homeLottie, homeCallback);
        GeneralBetOption previousSecond = previousBetOptions != null ? previousBetOptions.getSecondBetOption() : null;
        LottieAnimationView awayOddsUpLottie = holder.lavUpArrowAway;
        LottieAnimationView awayOddsDownLottie = holder.lavDownArrowAway;
        GeneralOddsLottie awayLottie = new GeneralOddsLottie(awayOddsUpLottie, awayOddsDownLottie);
        OddsAnimationCallback awayCallback = new OddsAnimationCallback(adapter, 1);
        LinearLayout awayOptionLayout = holder.llAwayTeamMarket;
        OddsChangeBinder.bindOddsChange(secondBetOption, awayOptionLayout, previousSecond, awayLottie, awayCallback);
        GeneralBetOption previousThird = previousBetOptions != null ? previousBetOptions.getThirdBetOption() : null;
        LottieAnimationView drawOddsUpLottie = holder.lavUpArrowDraw;
        LottieAnimationView drawOddsDownLottie = holder.lavDownArrowDraw;
        OddsChangeBinder.bindOddsChange(thirdBetOption, drawOptionLayout, previousThird,
                new GeneralOddsLottie(drawOddsUpLottie, drawOddsDownLottie), new OddsAnimationCallback(adapter, 2));
        // Writing the current options into the previous group means a rebind of this event, before
        // previousEvents is replaced, compares against the odds just shown rather than the older
        // ones.
        if (previousBetOptions != null) {
            previousBetOptions.setFirstBetOption(firstBetOption);
        }
        if (previousBetOptions != null) {
            previousBetOptions.setSecondBetOption(secondBetOption);
        }
        if (previousBetOptions != null) {
            previousBetOptions.setThirdBetOption(thirdBetOption);
        }
        // Text is set only for open slots; a locked slot keeps its old text in views that are
        // hidden.
        if (!firstLocked) {
            homeOptionName.setText(firstBetOption != null ? firstBetOption.getDisplayName() : null);
            homeOptionOdds.setText(firstBetOption != null ? firstBetOption.getDisplayOdds() : null);
        }
        if (!secondLocked) {
            awayOptionName.setText(secondBetOption != null ? secondBetOption.getDisplayName() : null);
            awayOptionOdds.setText(secondBetOption != null ? secondBetOption.getDisplayOdds() : null);
        }
        if (!thirdLocked) {
            drawOptionName.setText(thirdBetOption != null ? thirdBetOption.getDisplayName() : null);
            drawOptionOdds.setText(thirdBetOption != null ? thirdBetOption.getDisplayOdds() : null);
        }

        TextView homeScore = holder.tvHomeTeamScore;
        Views.showIf(homeScore, isLive, true);
        TextView awayScore = holder.tvAwayTeamScore;
        Views.showIf(awayScore, isLive, true);
        // The stream icon needs a live event and at least one stream source.
        boolean showStream = isLive && !event.getStreamVideos().getSources().isEmpty();
        View liveStream = holder.ivLiveStream;
        Views.showIf(liveStream, showStream, true);
        // The event date and time is always written here, live or not.
        holder.tvDurationTime.setText(event.getEventDateTime());
        if (isLive) {
            homeScore.setText(ViewUtils.toDisplayText(currentScore != null ? Integer.valueOf(currentScore.getHomeScore()) : null));
            awayScore.setText(ViewUtils.toDisplayText(currentScore != null ? Integer.valueOf(currentScore.getAwayScore()) : null));
            View corner = holder.ivCorner;
            Views.showIf(corner, event.getCornerScore() != null);
            TextView cornerScoreView = holder.tvCornerScore;
            // Follows the corner view: the score is shown only when the corner icon is VISIBLE.
            Views.showIf(cornerScoreView, corner.getVisibility() == View.VISIBLE);
            TextView halfTimeScoreView = holder.tvDurationLabel;
            Views.showIf(halfTimeScoreView, event.getHalfTimeScore() != null, true);
            RecyclerView setResultList = holder.rvSetResult;
            Views.showIf(setResultList, !event.getSetScores().isEmpty());
            // The set list gets a horizontal layout manager and a new SetScoreAdapter only when
            // the first set score's type is not SCORE_UNKNOWN; otherwise it stays visible with
            // whatever adapter it held before.
            if (!event.getSetScores().isEmpty()) {
                ScoreType type = CollectionsKt.first(event.getSetScores()).getType();
                if (type != ScoreType.SCORE_UNKNOWN) {
                    setResultList.getContext();
                    setResultList.setLayoutManager(new LinearLayoutManager(setResultList.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    List<GeneralScore> setScores = event.getSetScores();
                    setResultList.setAdapter(new SetScoreAdapter(setScores));
                }
            }
            // Three cases: no serving side gives null and hides both balls; a side equal to
            // ServingSide.HomeTeam.code shows the home ball; any other code shows the away ball.
            Integer servingSide = event.getServingSide();
            Boolean homeServing;
            if (servingSide != null) {
                int homeTeamCode = ServingSide.HomeTeam.code;
                Integer currentSide = event.getServingSide();
                homeServing = currentSide != null && homeTeamCode == currentSide.intValue();
            } else {
                homeServing = null;
            }
            Views.showIf(holder.homeServeBall, homeServing != null && homeServing, true);
            Views.showIf(holder.awayServeBall, homeServing != null && !homeServing, true);
            GeneralScore halfTimeScore = event.getHalfTimeScore();
            if (halfTimeScore != null) {
                // Example: home 1 and away 0 give "HT 1-0", so the span over characters 0 to 2
                // covers exactly "HT".
                String halfTimeText = String.format("HT %s-%s",
                        Arrays.copyOf(new Object[]{halfTimeScore.getHomeScore(), halfTimeScore.getAwayScore()}, 2));
                // Style 1 is Typeface.BOLD and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the bold
                // does not extend to text added at either edge.
                SpannableStringBuilder builder = new SpannableStringBuilder(halfTimeText);
                // Bold "HT" prefix.
                builder.setSpan(new StyleSpan(1), 0, 2, 33);
                halfTimeScoreView.setText(builder);
            }
            GeneralScore cornerScore = event.getCornerScore();
            // Example: corners 5 and 2 give "5-2"; without a corner score the text view keeps its
            // old value and is hidden.
            if (cornerScore != null) {
                cornerScoreView.setText(String.format("%s-%s",
                        Arrays.copyOf(new Object[]{cornerScore.getHomeScore(), cornerScore.getAwayScore()}, 2)));
            }
            // The stream listener is attached only while the icon is visible, so a recycled holder
            // keeps any earlier listener on a hidden icon.
            if (liveStream.getVisibility() == View.VISIBLE) {
                liveStream.setOnClickListener(new SharedClickListener(18, event));
            }
        }
        // Example: 25 total markets give "+25"; 0 or fewer give "0".
        String marketCountText = event.getTotalMarkets() > 0
                ? String.format("+%s", Arrays.copyOf(new Object[]{Integer.valueOf(event.getTotalMarkets())}, 1))
                : "0";
        holder.tvMarketCount.setText(marketCountText);
        BetOptionBuilder betOptionBuilder;
        // No builder when both home and away are locked, whatever the draw slot holds. Otherwise
        // firstBetOption or secondBetOption is non-null, so betOptions is non-null and safe to
        // read.
        if (firstLocked && secondLocked) {
            betOptionBuilder = null;
        } else {
            ProductCategory provider = event.getProvider();
            betOptionBuilder = new BetOptionBuilder(provider, event.getLeagueName(), event.getEventId(), betOptions.getMarketId(),
                    betOptions.getAllowParlay(), (String) optionLabel.element);
        }
        // Clearing before setting replaces the listener from any earlier bind; each listener gets
        // its slot's locked flag, option and index 0, 1 or 2.
        homeOptionLayout.setOnClickListener(null);
        homeOptionLayout.setOnClickListener(new BetOptionClickListener3(firstLocked, holder.owner, betOptionBuilder, firstBetOption, event, 0));
        awayOptionLayout.setOnClickListener(null);
        awayOptionLayout.setOnClickListener(new BetOptionClickListener3(secondLocked, holder.owner, betOptionBuilder, secondBetOption, event, 1));
        drawOptionLayout.setOnClickListener(null);
        drawOptionLayout.setOnClickListener(new BetOptionClickListener3(thirdLocked, holder.owner, betOptionBuilder, thirdBetOption, event, 2));
        View eventSubtitle = holder.clEventSubtitle;
        eventSubtitle.setOnClickListener(null);
        eventSubtitle.setOnClickListener(new EventClickListener(event, holder, adapter));

        // The event is a favourite when any entry has the same sport id and lists its event id.
        // The flag is recomputed on each bind and stored on the event before the star is selected
        // from it.
        ArrayList favorites = adapter.favCounts;
        boolean isFavorite = false;
        if (!favorites.isEmpty()) {
            Iterator favIterator = favorites.iterator();
            while (favIterator.hasNext()) {
                GeneralFavCount favCount = (GeneralFavCount) favIterator.next();
                if (favCount.getSportId() == event.getSportId()
                        && favCount.getEventMatchIds().contains(Integer.valueOf(event.getEventId()))) {
                    isFavorite = true;
                    break;
                }
            }
        }
        event.setIsFavorite(isFavorite);
        holder.favStar.setSelected(event.getIsFavorite());
        // The whole row uses EventClickListener with a different argument order from the subtitle
        // listener.
        holder.itemView.setOnClickListener(new EventClickListener(holder, this, event));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        EventViewHolder2 holder = (EventViewHolder2) viewHolder;
        super.onViewAttachedToWindow(holder);
        try {
            // Keyed by binding position, which can be -1 when the holder has no position; a later
            // holder at the same position replaces the earlier entry, and any exception is
            // ignored.
            this.attachedHolders.put(holder.getBindingAdapterPosition(), holder);
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        EventViewHolder2 holder = (EventViewHolder2) viewHolder;
        super.onViewDetachedFromWindow(holder);
        try {
            // Removing through values() drops the first entry whose value is this holder, whatever
            // position key it was stored under.
            this.attachedHolders.values().remove(holder);
        } catch (Throwable th) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_general_league_details, parent, false);
        // Rows take the full parent width and wrap their content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EventViewHolder2 holder = new EventViewHolder2(this, view);
        // This list's favourite star (a dot, gold while selected) in place of the lobby's (clContent), which it does not use
        holder.favStar.setImageResource(R.drawable.n8sbk_selector_fav_star);
        Views.hide(view.findViewById(R.id.clContent));
        return holder;
    }
}
