/*
 * A Groupie data-binding item that draws one event row in a league list: teams, card counts, the
 * home, away and draw selections, live scores and serve state, and the click handlers. When
 * Groupie diffs an old item against a new one, getChangePayload stores the old event in the new
 * item's updatedEvent. The next bind hands both the previous and current bet options to
 * OddsChangeBinder. Per-selection Handlers are kept in the handlers map and reached through
 * BetOptionHandler lambdas. For live events, attach and detach keep the owning fragment's tabMap
 * pointing at the view holder that currently shows the event.
 */
package app.lobby.events;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralLobbyBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GeneralOddsLottie;
import com.n8.sbk.model.sbkmodel.GeneralScore;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.selvenia.v9.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.databinding.LobbyItemBinding;
import app.misc.CommonUtils2;
import app.ui.click.ClickAction;
import app.sbk.util2.OddsFormatter;
import app.view.ViewUtils;
import app.util.Views;
import kotlin.jvm.internal.Intrinsics;
import app.util.BetOptionBuilder;
import app.util.BetTypeOption;
import app.util.ProductCategory;
import app.util.ScoreType;
import app.util.ServingSide;

public final class LeagueDetailsItem extends com.xwray.groupie.databinding.BindableItem {
    /**
     * Cast to SportBookLobbyFragment on attach and detach of live events, so live rows need that
     * fragment type here.
     */
    public final ClockingBridge clockingBridge;
    public final GeneralEvent event;
    // Market type filter that was in effect at the last bind.
    public Integer boundKey;
    public final SportDetailsCallback detailBridge;
    /**
     * Market-type filter for this row; bind copies it into boundKey and compares it with the
     * MONEYLINE id to decide how the draw column shows.
     */
    public final Integer key;
    /**
     * Maps "marketId-selectionId" strings to Handlers; nothing in this class removes entries, so
     * it grows once per distinct pair seen.
     */
    public final LinkedHashMap handlers;
    // Event of the previous item, used to animate odds changes.
    public GeneralEvent updatedEvent;
    /**
     * True selects the bottom-radius drawable; false uses a plain white background.
     */
    public final boolean roundedBottom;

    public LeagueDetailsItem(GeneralEvent event, boolean z, ClockingBridge clockingBridge, SportDetailsCallback detailBridge, Integer num) {
        super();
        this.event = event;
        this.roundedBottom = z;
        this.clockingBridge = clockingBridge;
        this.detailBridge = detailBridge;
        this.key = num;
        this.handlers = new LinkedHashMap<>();
    }

    // One main-looper handler per market/selection pair, reused across binds.
    public static final Handler getOrCreateHandler(LeagueDetailsItem item, GeneralBetOption generalBetOption) {
        // The key joins the two ids with a dash, for example market 12 and selection 3 give
        // "12-3".
        String handlerKey = generalBetOption.getMarketId() + "-" + generalBetOption.getSelectionId();
        LinkedHashMap linkedHashMap = item.handlers;
        Handler handler = (Handler) linkedHashMap.get(handlerKey);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The put runs even when the handler was found; re-putting an existing key in a
        // LinkedHashMap keeps its original position.
        linkedHashMap.put(handlerKey, handler);
        return handler;
    }

    @Override
    public final boolean isSameAs(com.xwray.groupie.Item other) {
        if (other instanceof LeagueDetailsItem) {
            LeagueDetailsItem otherItem = (LeagueDetailsItem) other;
            // Needs the same event id, and this item's key must equal the other item's boundKey.
            // boundKey stays null until that item is bound, so an unbound item matches only when
            // this.key is also null.
            return otherItem.event.getEventId() == this.event.getEventId() && Objects.equals(this.key, otherItem.boundKey);
        }
        return super.isSameAs(other);
    }

    @Override
    public final boolean hasSameContentAs(com.xwray.groupie.Item other) {
        if (other instanceof LeagueDetailsItem) {
            // Needs equal events and this item's own key equal to its boundKey. Because key is
            // final, that holds after any bind, so an unbound item with a non-null key never
            // counts as the same content.
            return Objects.equals(((LeagueDetailsItem) other).event, this.event) && Objects.equals(this.key, this.boundKey);
        }
        return equals(other);
    }

    @Override
    public final Object getChangePayload(com.xwray.groupie.Item newItem) {
        // Hands the old event to the incoming item for the odds-change comparison in its bind.
        // Returning null sends no payload, and the payload bind overload ignores payloads anyway.
        if (newItem instanceof LeagueDetailsItem) {
            ((LeagueDetailsItem) newItem).updatedEvent = this.event;
        }
        return null;
    }

    @Override
    public final void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder itemHolder) {
        com.xwray.groupie.databinding.GroupieViewHolder viewHolder = (com.xwray.groupie.databinding.GroupieViewHolder) itemHolder;
        GeneralEvent event = this.event;
        // Only live rows register. The fragment's tabMap is keyed by event id and holds the view
        // holder now on screen.
        if (event.getIsLive()) {
            int eventId = event.getEventId();
            SportBookLobbyFragment fragment = (SportBookLobbyFragment) this.clockingBridge;
            Integer id = eventId;
            fragment.tabMap.put(id, viewHolder);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder itemHolder) {
        com.xwray.groupie.databinding.GroupieViewHolder viewHolder = (com.xwray.groupie.databinding.GroupieViewHolder) itemHolder;
        GeneralEvent event = this.event;
        if (event.getIsLive()) {
            int eventId = event.getEventId();
            SportBookLobbyFragment fragment = (SportBookLobbyFragment) this.clockingBridge;
            LinkedHashMap map = fragment.tabMap;
            com.xwray.groupie.databinding.GroupieViewHolder current = (com.xwray.groupie.databinding.GroupieViewHolder) map.get(eventId);
            // Clears the entry only if it still points at this holder, so a holder another bind
            // has already registered is not wiped. The key stays, with a null value, rather than
            // being removed.
            if (current != null && Objects.equals(current, viewHolder)) {
                map.put(eventId, null);
            }
        }
    }

    @Override
    public final void unbind(com.xwray.groupie.GroupieViewHolder itemHolder) {
        com.xwray.groupie.databinding.GroupieViewHolder viewHolder = (com.xwray.groupie.databinding.GroupieViewHolder) itemHolder;
        super.unbind(viewHolder);
    }

    @Override
    public final void bind(ViewDataBinding binding, int i) {
        LobbyItemBinding viewBinding = (LobbyItemBinding) binding;
        Integer key = this.key;
        // Records the filter used for this bind; isSameAs on later items reads it.
        this.boundKey = key;
        View view = viewBinding.clContainer;
        Context context = view.getContext();
        if (this.roundedBottom) {
            view.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.n8sbk_bg_bottom_radius));
        } else {
            view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.n8sbk_white));
        }
        View ivLiveStream = viewBinding.ivLiveStream;
        GeneralEvent event = this.event;
        Views.showIf(ivLiveStream, event.getIsLive());
        ImageView ivGround = viewBinding.ivGround;
        Views.showIf(ivGround, event.getIsNeutral());
        viewBinding.tvEventTime.setText(event.getEventDateTime());
        // TeamBindingAction receives this holder, and the BetOptionBuilder label reads it later;
        // it stays empty unless that action assigns a value.
        kotlin.jvm.internal.Ref.ObjectRef labelRef = new kotlin.jvm.internal.Ref.ObjectRef();
        labelRef.element = "";
        EventTeams.withTeams(event, new TeamBindingAction(labelRef, 2, viewBinding));
        GeneralScore mainScore = OddsFormatter.getMatchScore(event);
        boolean isLive = event.getIsLive();
        GeneralLobbyBetOptionGroup betOptions = event.getBetOptions();
        GeneralBetOption generalBetOption;
        if (betOptions != null) {
            generalBetOption = betOptions.getFirstBetOption();
        } else {
            generalBetOption = null;
        }
        GeneralBetOption generalBetOption2;
        if (betOptions != null) {
            generalBetOption2 = betOptions.getSecondBetOption();
        } else {
            generalBetOption2 = null;
        }
        GeneralBetOption generalBetOption3;
        if (betOptions != null) {
            generalBetOption3 = betOptions.getThirdBetOption();
        } else {
            generalBetOption3 = null;
        }
        boolean homeClosed;
        // A selection counts as closed when it is missing or its betLocked is exactly TRUE; a null
        // betLocked counts as open. For example, an option with betLocked null gives homeClosed
        // false.
        if (generalBetOption != null && !Intrinsics.areEqual(generalBetOption.getBetLocked(), Boolean.TRUE)) {
            homeClosed = false;
        } else {
            homeClosed = true;
        }
        boolean awayClosed;
        if (generalBetOption2 != null && !Intrinsics.areEqual(generalBetOption2.getBetLocked(), Boolean.TRUE)) {
            awayClosed = false;
        } else {
            awayClosed = true;
        }
        boolean drawClosed;
        if (generalBetOption3 != null && !Intrinsics.areEqual(generalBetOption3.getBetLocked(), Boolean.TRUE)) {
            drawClosed = false;
        } else {
            drawClosed = true;
        }
        int moneylineId = BetTypeOption.MONEYLINE.id;
        boolean isMoneyline;
        // True only when a filter key is present and equals the MONEYLINE id; a null key always
        // gives false.
        if (key == null || key.intValue() != moneylineId) {
            isMoneyline = false;
        } else {
            isMoneyline = true;
        }
        Views.showIf(ivGround, event.getIsNeutral(), true);
        // Takes the first yellow-card entry and, below, the first red-card entry; each loop stops
        // at its first match and leaves null when none exists.
        Iterator<GeneralScore> iterator = event.getScores().iterator();
        GeneralScore yellowCards = null;
        while (iterator.hasNext()) {
            GeneralScore next = iterator.next();
            if (next.getType() == ScoreType.SCORE_CARD_YELLOW) {
                yellowCards = next;
                break;
            }
        }
        Iterator<GeneralScore> iterator2 = event.getScores().iterator();
        GeneralScore redCards = null;
        while (iterator2.hasNext()) {
            GeneralScore next2 = iterator2.next();
            if (next2.getType() == ScoreType.SCORE_CARD_RED) {
                redCards = next2;
                break;
            }
        }
        TextView homeTeamYellowCardCount = viewBinding.tvHomeTeamYellowCardCount;
        // Each counter shows only when its count is positive; a missing card entry passes null,
        // which the same helper judges.
        Views.showIf(homeTeamYellowCardCount, ViewUtils.isPositive(yellowCards != null ? Integer.valueOf(yellowCards.getHomeScore()) : null));
        TextView teamRedCard = viewBinding.tvHomeTeamRedCardCount;
        Views.showIf(teamRedCard, ViewUtils.isPositive(redCards != null ? Integer.valueOf(redCards.getHomeScore()) : null));
        TextView awayTeamYellowCardCount = viewBinding.tvAwayTeamYellowCardCount;
        Views.showIf(awayTeamYellowCardCount, ViewUtils.isPositive(yellowCards != null ? Integer.valueOf(yellowCards.getAwayScore()) : null));
        TextView awayTeamRedCardCount = viewBinding.tvAwayTeamRedCardCount;
        Views.showIf(awayTeamRedCardCount, ViewUtils.isPositive(redCards != null ? Integer.valueOf(redCards.getAwayScore()) : null));
        homeTeamYellowCardCount.setText(ViewUtils.toDisplayText(yellowCards != null ? Integer.valueOf(yellowCards.getHomeScore()) : null));
        teamRedCard.setText(ViewUtils.toDisplayText(redCards != null ? Integer.valueOf(redCards.getHomeScore()) : null));
        awayTeamYellowCardCount.setText(ViewUtils.toDisplayText(yellowCards != null ? Integer.valueOf(yellowCards.getAwayScore()) : null));
        awayTeamRedCardCount.setText(ViewUtils.toDisplayText(redCards != null ? Integer.valueOf(redCards.getAwayScore()) : null));
        ImageView ivCloseHomeMarket = viewBinding.ivCloseHomeMarket;
        Views.showIf(ivCloseHomeMarket, homeClosed);
        TextView tvHomeTeamPrice = viewBinding.tvHomeTeamPrice;
        boolean homeOpen = !homeClosed;
        Views.showIf(tvHomeTeamPrice, homeOpen);
        TextView tvHomeTeamOdds = viewBinding.tvHomeTeamOdds;
        Views.showIf(tvHomeTeamOdds, homeOpen);
        ImageView ivCloseAwayMarket = viewBinding.ivCloseAwayMarket;
        Views.showIf(ivCloseAwayMarket, awayClosed);
        TextView tvAwayTeamPrice = viewBinding.tvAwayTeamPrice;
        boolean awayOpen = !awayClosed;
        Views.showIf(tvAwayTeamPrice, awayOpen);
        TextView tvAwayTeamOdds = viewBinding.tvAwayTeamOdds;
        Views.showIf(tvAwayTeamOdds, awayOpen);
        LinearLayout llDrawTeamMarket = viewBinding.llDrawTeamMarket;
        // The draw column shows when the event has a draw and either the moneyline filter is
        // active or a third option exists. For example, hasDraw with a non-moneyline key and no
        // third option keeps it hidden.
        Views.showIf(llDrawTeamMarket, event.getHasDraw() && (isMoneyline || generalBetOption3 != null));
        ImageView ivCloseDrawMarket = viewBinding.ivCloseDrawMarket;
        // The draw close icon appears only under the moneyline filter, for a drawn market whose
        // third option is missing or locked.
        Views.showIf(ivCloseDrawMarket, event.getHasDraw() && isMoneyline && drawClosed);
        TextView tvDrawTeamPrice = viewBinding.tvDrawTeamPrice;
        boolean drawOpen = !drawClosed;
        Views.showIf(tvDrawTeamPrice, drawOpen);
        TextView tvDrawTeamOdds = viewBinding.tvDrawTeamOdds;
        Views.showIf(tvDrawTeamOdds, drawOpen);
        // On a first bind there is no previous event, so every previous option passed below is
        // null.
        GeneralEvent generalEvent = this.updatedEvent;
        GeneralLobbyBetOptionGroup betOptions2;
        if (generalEvent != null) {
            betOptions2 = generalEvent.getBetOptions();
        } else {
            betOptions2 = null;
        }
        LinearLayout llHomeTeamMarket = viewBinding.llHomeTeamMarket;
        GeneralBetOption previousHomeOption = betOptions2 != null ? betOptions2.getFirstBetOption() : null;
        LottieAnimationView lavUpArrowHome = viewBinding.lavUpArrowHome;
        LottieAnimationView lavDownArrowHome = viewBinding.lavDownArrowHome;
        // Each column gets its current option, its container, the matching previous option, its up
        // and down Lottie pair, and a BetOptionHandler with index 0, 1 or 2.
        OddsChangeBinder.bindOddsChange(generalBetOption, llHomeTeamMarket, previousHomeOption, new GeneralOddsLottie(lavUpArrowHome, lavDownArrowHome), new BetOptionHandler(this, 0));
        LinearLayout llAwayTeamMarket = viewBinding.llAwayTeamMarket;
        GeneralBetOption previousAwayOption = betOptions2 != null ? betOptions2.getSecondBetOption() : null;
        LottieAnimationView lavUpArrowAway = viewBinding.lavUpArrowAway;
        LottieAnimationView lavDownArrowAway = viewBinding.lavDownArrowAway;
        OddsChangeBinder.bindOddsChange(generalBetOption2, llAwayTeamMarket, previousAwayOption, new GeneralOddsLottie(lavUpArrowAway, lavDownArrowAway), new BetOptionHandler(this, 1));
        GeneralBetOption previousDrawOption = betOptions2 != null ? betOptions2.getThirdBetOption() : null;
        LottieAnimationView lavUpArrowDraw = viewBinding.lavUpArrowDraw;
        LottieAnimationView lavDownArrowDraw = viewBinding.lavDownArrowDraw;
        OddsChangeBinder.bindOddsChange(generalBetOption3, llDrawTeamMarket, previousDrawOption, new GeneralOddsLottie(lavUpArrowDraw, lavDownArrowDraw), new BetOptionHandler(this, 2));
        // Text is written only for open selections; closed ones keep the recycled view's old text
        // but were hidden above.
        if (!homeClosed) {
            tvHomeTeamPrice.setText(generalBetOption != null ? generalBetOption.getDisplayName() : null);
            tvHomeTeamOdds.setText(generalBetOption != null ? generalBetOption.getDisplayOdds() : null);
        }
        if (!awayClosed) {
            tvAwayTeamPrice.setText(generalBetOption2 != null ? generalBetOption2.getDisplayName() : null);
            tvAwayTeamOdds.setText(generalBetOption2 != null ? generalBetOption2.getDisplayOdds() : null);
        }
        if (!drawClosed) {
            tvDrawTeamPrice.setText(generalBetOption3 != null ? generalBetOption3.getDisplayName() : null);
            tvDrawTeamOdds.setText(generalBetOption3 != null ? generalBetOption3.getDisplayOdds() : null);
        }
        TextView tvHomeTeamScore = viewBinding.tvHomeTeamScore;
        Views.showIf(tvHomeTeamScore, isLive, true);
        TextView teamGoals = viewBinding.tvAwayTeamScore;
        Views.showIf(teamGoals, isLive, true);
        // Re-evaluates the stream icon shown earlier by liveness alone. getStreamVideos is called
        // only for live events because the && short-circuits.
        Views.showIf(ivLiveStream, isLive && !event.getStreamVideos().getSources().isEmpty(), true);
        if (isLive) {
            tvHomeTeamScore.setText(ViewUtils.toDisplayText(mainScore != null ? Integer.valueOf(mainScore.getHomeScore()) : null));
            teamGoals.setText(ViewUtils.toDisplayText(mainScore != null ? Integer.valueOf(mainScore.getAwayScore()) : null));
            View ivCorner = viewBinding.ivCorner;
            Views.showIf(ivCorner, event.getCornerScore() != null);
            TextView tvCornerScore = viewBinding.tvCornerScore;
            // Corner text follows the icon's visibility.
            Views.showIf(tvCornerScore, ivCorner.getVisibility() == View.VISIBLE);
            TextView tvDurationLabel = viewBinding.tvDurationLabel;
            Views.showIf(tvDurationLabel, event.getHalfTimeScore() != null, true);
            RecyclerView rvSetResult = viewBinding.rvSetResult;
            Views.showIf(rvSetResult, !event.getSetScores().isEmpty());
            // The set-score list gets a horizontal layout and a new adapter only when the first
            // set score's type is not SCORE_UNKNOWN.
            if (!event.getSetScores().isEmpty()) {
                ScoreType type = kotlin.collections.CollectionsKt.first(event.getSetScores()).getType();
                ScoreType scoreType = ScoreType.SCORE_UNKNOWN;
                if (!Objects.equals(type, scoreType)) {
                    rvSetResult.setLayoutManager(new LinearLayoutManager(rvSetResult.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    List<GeneralScore> setScores = event.getSetScores();
                    rvSetResult.setAdapter(new SetScoreAdapter(setScores));
                }
            }
            Number servingSide = event.getServingSide();
            Boolean homeServing;
            // homeServing has three states: null when the event has no serving side, true when it
            // equals the HomeTeam value, and false otherwise. Null hides both serve indicators.
            if (servingSide != null) {
                servingSide.intValue();
                int homeTeam = ServingSide.HomeTeam.value;
                Integer servingSide2 = event.getServingSide();
                homeServing = servingSide2 != null && homeTeam == servingSide2.intValue();
            } else {
                homeServing = null;
            }
            AppCompatTextView tvHomeServeBall = viewBinding.tvHomeServeBall;
            Views.showIf(tvHomeServeBall, homeServing != null && homeServing, true);
            AppCompatTextView tvAwayServeBall = viewBinding.tvAwayServeBall;
            Views.showIf(tvAwayServeBall, homeServing != null && !homeServing, true);
            GeneralScore halfTimeScore = event.getHalfTimeScore();
            if (halfTimeScore != null) {
                // For a half-time score of 1 and 0 this gives "HT 1-0".
                String halfTimeText = CommonUtils2.formatChecked(new Object[]{halfTimeScore.getHomeScore(), halfTimeScore.getAwayScore()}, 2,
                        "HT %s-%s", "format(format, *args)");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(halfTimeText);
                // Bold "HT" prefix.
                spannableStringBuilder.setSpan(new StyleSpan(1), 0, 2, 33);
                tvDurationLabel.setText(spannableStringBuilder);
            }
            GeneralScore cornerScore = event.getCornerScore();
            if (cornerScore != null) {
                // For a corner score of 5 and 3 this gives "5-3".
                String cornerText = String.format("%s-%s",
                        Arrays.copyOf(new Object[]{Integer.valueOf(cornerScore.getHomeScore()),
                        Integer.valueOf(cornerScore.getAwayScore())}, 2));
                tvCornerScore.setText(cornerText);
            }
            // The listener is attached only when the icon is visible, which needs a live event
            // with at least one stream source.
            if (ivLiveStream.getVisibility() == View.VISIBLE) {
                ivLiveStream.setOnClickListener(new ClickAction(21, this));
            }
        }
        // For example, 42 markets show "+42"; zero or a negative count shows "0".
        String totalMarketsText = event.getTotalMarkets() > 0
                ? CommonUtils2.formatChecked(new Object[]{Integer.valueOf(event.getTotalMarkets())}, 1, "+%s", "format(format, *args)") : "0";
        viewBinding.tvTotalMarkets.setText(totalMarketsText);
        BetOptionBuilder betOptionBuilder;
        // The builder is null only when both home and away are closed; the draw state is not
        // considered. Otherwise at least one of the first two options is non-null, so betOptions
        // is non-null for the getMarketId call.
        if (homeClosed && awayClosed) {
            betOptionBuilder = null;
        } else {
            ProductCategory provider = event.getProvider();
            String leagueName = event.getLeagueName();
            int eventId = event.getEventId();
            int marketId = betOptions.getMarketId();
            boolean allowParlay = betOptions.getAllowParlay();
            String label = (String) labelRef.element;
            betOptionBuilder = new BetOptionBuilder(provider, leagueName, eventId, marketId, allowParlay, label);
        }
        view.setOnClickListener(null);
        view.setOnClickListener(new EventActionClickListener(viewBinding, this, 0));
        llHomeTeamMarket.setOnClickListener(null);
        // Each market gets a GuardedClickListener with its own closed flag and option, the shared
        // builder (possibly null), and index 0, 1 or 2.
        llHomeTeamMarket.setOnClickListener(new GuardedClickListener(homeClosed, this, betOptionBuilder, generalBetOption, 0));
        llAwayTeamMarket.setOnClickListener(null);
        llAwayTeamMarket.setOnClickListener(new GuardedClickListener(awayClosed, this, betOptionBuilder, generalBetOption2, 1));
        llDrawTeamMarket.setOnClickListener(null);
        llDrawTeamMarket.setOnClickListener(new GuardedClickListener(drawClosed, this, betOptionBuilder, generalBetOption3, 2));
        View clContent = viewBinding.clContent;
        clContent.setOnClickListener(null);
        clContent.setOnClickListener(new EventActionClickListener(viewBinding, this, 1));
        // The selected state of the favorite icon reflects whether the event is a favorite.
        viewBinding.ivFavorite.setSelected(event.getIsFavorite());
    }

    @Override
    public final void bind(ViewDataBinding binding, int i, List list) {
        LobbyItemBinding viewBinding = (LobbyItemBinding) binding;
        // Payloads are ignored, so every partial rebind runs the full bind.
        bind(viewBinding, i);
    }

    @Override
    public final int getLayout() {
        return R.layout.n8sbk_item_general_league_details;
    }
}
