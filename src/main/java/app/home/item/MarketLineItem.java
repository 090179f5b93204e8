/*
 * Shows one market line of a live match as two odds cards, home then away, and animates odds
 * movement between list updates. When a diff finds an item with the same bet type id (isSameAs)
 * but an unequal MarketLine (hasSameContentAs), getChangePayload compares that item's odds with
 * this item's and builds an EventLiveMatchMarketOddChange with an UP, DOWN or NO_CHANGE direction
 * for each side. The payload bind stores it in pendingChange, and the full bind hands each side's
 * direction to bindOddsCard and then clears it. UP or DOWN plays a Lottie animation and posts
 * hideAction on the root view after delayMillis. resetOddsAnimations cancels that post and hides
 * both overlays before each bind and on recycle.
 */
package app.home.item;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.response.sports.MarketLine;
import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse;
import com.v9.app.domain.entity.EventLiveMatchMarketOddChange;
import com.v9.app.domain.type.OddsChangeType;
import com.selvenia.v9.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.databinding2.CardItemBinding;
import app.databinding2.ItemSportLobbyMarketlineBindingBase;

import app.ui.clicks.ClickDispatcher;

import app.popup.ContactLinks;

import app.common.base.DataBindingItem;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.GroupieViewHolder;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;

import androidx.core.content.ContextCompat;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.functions.Function1;

import app.popup.NoOpLambda;

import app.passcode.FragmentAction;

import app.util.Views;

public final class MarketLineItem extends DataBindingItem implements KoinComponent {
    public static final int DEFAULT_ID = 0;
    public final Function1 callback;
    /**
     * Fixed at 3000 in the constructor; it is the delay in milliseconds passed to postDelayed
     * before hideAction runs.
     */
    public final long delayMillis;
    /**
     * Created lazily by the first UP or DOWN card and set back to null by resetOddsAnimations,
     * which removes it from the root view by instance.
     */
    public FragmentAction hideAction;
    public final SportLiveMatchResponse match;
    public final MarketLine marketLine;
    /**
     * Filled by the payload bind and consumed by the next full bind, which sets it back to null.
     */
    public EventLiveMatchMarketOddChange pendingChange;

    public MarketLineItem(SportLiveMatchResponse data, MarketLine marketLine) {
        NoOpLambda dispatchLambda = NoOpLambda.INSTANCE;
        this.match = data;
        this.marketLine = marketLine;
        // Both cards' click listeners forward to this NoOpLambda.INSTANCE.
        this.callback = dispatchLambda;
        this.delayMillis = 3000;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        boolean isTeamHomeLike;
        ItemSportLobbyMarketlineBindingBase marketLineBinding = (ItemSportLobbyMarketlineBindingBase) viewDataBinding;
        // Stored before resetOddsAnimations runs, because that method reads this.binding to find
        // the root view and both cards.
        this.binding = marketLineBinding;
        resetOddsAnimations();
        V9TextView v9TextView = marketLineBinding.tvMarketLineTitle;
        Context context = v9TextView.getContext();
        MarketLine marketLine = this.marketLine;
        // getBetTypeName is passed to getString, so it is used here as a string resource id.
        v9TextView.setText(context.getString(marketLine.getBetTypeName()));
        CardItemBinding cardItemBinding = marketLineBinding.firstCard;
        SportLiveMatchResponse sportLiveMatchResponse = this.match;
        String teamHomeOddsDiff = marketLine.getTeamHomeOddsDiff();
        double teamHomeOddsAmt = marketLine.getTeamHomeOddsAmt();
        int teamHomeLikePercentage = marketLine.getTeamHomeLikePercentage();
        isTeamHomeLike = marketLine.isTeamHomeLike();
        EventLiveMatchMarketOddChange eventLiveMatchMarketOddChange = this.pendingChange;
        // With no pendingChange the direction is null and bindOddsCard plays no animation;
        // listener index 0 is the home card, 1 the away card.
        bindOddsCard(cardItemBinding, sportLiveMatchResponse, teamHomeOddsDiff, teamHomeOddsAmt, teamHomeLikePercentage, isTeamHomeLike, eventLiveMatchMarketOddChange != null ? eventLiveMatchMarketOddChange.getTeamHomeUp() : null, new OnEventClickListener(this, 0));
        CardItemBinding cardItemBinding2 = marketLineBinding.secondCard;
        SportLiveMatchResponse sportLiveMatchResponse2 = this.match;
        String teamAwayOddsDiff = marketLine.getTeamAwayOddsDiff();
        double teamAwayOddsAmt = marketLine.getTeamAwayOddsAmt();
        int teamAwayLikePercentage = marketLine.getTeamAwayLikePercentage();
        boolean isTeamAwayLike = marketLine.isTeamAwayLike();
        EventLiveMatchMarketOddChange eventLiveMatchMarketOddChange2 = this.pendingChange;
        bindOddsCard(cardItemBinding2, sportLiveMatchResponse2, teamAwayOddsDiff, teamAwayOddsAmt, teamAwayLikePercentage, isTeamAwayLike, eventLiveMatchMarketOddChange2 != null ? eventLiveMatchMarketOddChange2.getTeamAwayUp() : null, new OnEventClickListener(this, 1));
        // Cleared so that a later full bind without a payload does not replay the same animation.
        this.pendingChange = null;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int position, List payloads) {
        Object change;
        // An empty payload list is a plain full rebind. Otherwise the overlays are reset, only the
        // first payload is inspected, and a payload of another type leaves any earlier
        // pendingChange as it was.
        if (!payloads.isEmpty()) {
            resetOddsAnimations();
            Object payload = payloads.get(0);
            if (payload instanceof EventLiveMatchMarketOddChange) {
                change = (EventLiveMatchMarketOddChange) payload;
            } else {
                change = null;
            }
            if (change != null) {
                this.pendingChange = (EventLiveMatchMarketOddChange) change;
            }
        }
        bind(viewDataBinding, position);
    }

    @Override
    public final int getLayout() {
        return R.layout.item_sport_lobby_marketline;
    }

    /**
     * Returns null when diffableItem is not a MarketLineItem, when its match has no market lines,
     * or when none of its lines has this line's bet type id. Otherwise the first line with a
     * matching id is compared.
     */
    @Override
    public final Object getChangePayload(Item diffableItem) {
        int i;
        MarketLine candidate;
        int i2;
        EventLiveMatchMarketOddChange eventLiveMatchMarketOddChange2 = null;
        if (diffableItem instanceof MarketLineItem) {
            MarketLineItem marketLineItem = (MarketLineItem) diffableItem;
            Iterable marketLines = marketLineItem.match.getMarketLine();
            if (marketLines != null) {
                Iterator it = marketLines.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = (MarketLine) it.next();
                    if (candidate.getBetTypeId() == this.marketLine.getBetTypeId()) {
                        break;
                    }
                }
                MarketLine marketLine = candidate;
                if (marketLine != null) {
                    OddsChangeType oddsChangeType;
                    int matchId = marketLineItem.match.getMatchId();
                    int betTypeId = marketLine.getBetTypeId();
                    double teamHomeOddsAmt = marketLine.getTeamHomeOddsAmt();
                    double teamAwayOddsAmt = marketLine.getTeamAwayOddsAmt();
                    // Worked example: with this item's home odds at 1.85, a matched 1.90 takes the
                    // second branch, giving 1 and then UP; 1.80 gives 2 and then DOWN; an equal
                    // value gives 3 and then NO_CHANGE. A NaN fails all three comparisons and also
                    // ends at 3.
                    if (marketLine.getTeamHomeOddsAmt() == this.marketLine.getTeamHomeOddsAmt()) {
                        i = 3;
                    } else if (marketLine.getTeamHomeOddsAmt() > this.marketLine.getTeamHomeOddsAmt()) {
                        i = 1;
                    } else if (marketLine.getTeamHomeOddsAmt() < this.marketLine.getTeamHomeOddsAmt()) {
                        i = 2;
                    } else {
                        i = 3;
                    }
                    OddsChangeType oddsChangeType2 = i != 1 ? i != 2 ? OddsChangeType.NO_CHANGE : OddsChangeType.DOWN : OddsChangeType.UP;
                    // The away side follows the same mapping: higher gives UP, lower gives DOWN,
                    // and equal or unordered gives NO_CHANGE.
                    if (marketLine.getTeamAwayOddsAmt() == this.marketLine.getTeamAwayOddsAmt()) {
                        i2 = 3;
                    } else if (marketLine.getTeamAwayOddsAmt() > this.marketLine.getTeamAwayOddsAmt()) {
                        i2 = 1;
                    } else if (marketLine.getTeamAwayOddsAmt() < this.marketLine.getTeamAwayOddsAmt()) {
                        i2 = 2;
                    } else {
                        i2 = 3;
                    }
                    if (i2 == 1) {
                        oddsChangeType = OddsChangeType.UP;
                    } else if (i2 != 2) {
                        oddsChangeType = OddsChangeType.NO_CHANGE;
                    } else {
                        oddsChangeType = OddsChangeType.DOWN;
                    }
                    // The change carries the matched line's amounts, not this item's, together
                    // with the two directions.
                    eventLiveMatchMarketOddChange2 = new EventLiveMatchMarketOddChange(matchId, betTypeId, teamHomeOddsAmt, teamAwayOddsAmt, oddsChangeType2, oddsChangeType);
                }
            }
        }
        return eventLiveMatchMarketOddChange2;
    }

    /**
     * For two MarketLineItems only the MarketLine objects are compared with Objects.equals, so a
     * change to the match alone counts as the same content.
     */
    @Override
    public final boolean hasSameContentAs(Item diffableItem) {
        Object obj;
        if (diffableItem instanceof MarketLineItem) {
            obj = (MarketLineItem) diffableItem;
        } else {
            obj = null;
        }
        if (obj != null) {
            return Objects.equals(((MarketLineItem) obj).marketLine, this.marketLine);
        }
        return equals(diffableItem);
    }

    /**
     * For two MarketLineItems, identity is the bet type id alone; the match id is not part of the
     * check.
     */
    @Override
    public final boolean isSameAs(Item diffableItem) {
        Object obj;
        if (diffableItem instanceof MarketLineItem) {
            obj = (MarketLineItem) diffableItem;
        } else {
            obj = null;
        }
        if (obj != null) {
            if (((MarketLineItem) obj).marketLine.getBetTypeId() == this.marketLine.getBetTypeId()) {
                return true;
            }
            return false;
        }
        return super.isSameAs(diffableItem);
    }

    @Override
    public final void recycleBinding(GroupieViewHolder leagueDetailsViewHolder) {
        // Runs before the view is reused while binding still points at it, so no hide stays posted
        // on a view that another item will get.
        resetOddsAnimations();
        super.recycleBinding(leagueDetailsViewHolder);
    }

    /**
     * Has no effect until the first bind sets binding. It removes the posted hide once for the
     * root view, then hides both cards' overlays at once.
     */
    public final void resetOddsAnimations() {
        ItemSportLobbyMarketlineBindingBase marketLineBinding = (ItemSportLobbyMarketlineBindingBase) this.binding;
        if (marketLineBinding != null) {
            marketLineBinding.getRoot().removeCallbacks(this.hideAction);
            this.hideAction = null;
            CardItemBinding cardItemBinding = marketLineBinding.firstCard;
            hideOddsChange(cardItemBinding);
            CardItemBinding cardItemBinding2 = marketLineBinding.secondCard;
            hideOddsChange(cardItemBinding2);
        }
    }

    /**
     * A side counts as locked only when its diff text is empty and its amount is exactly 0.0. A
     * locked card is disabled, clLock is shown and clScoring is INVISIBLE. Empty text with an
     * amount of 1.5 stays enabled.
     */
    public final void bindOddsCard(CardItemBinding cardItemBinding, SportLiveMatchResponse sportLiveMatchResponse, String str, double d, int i, boolean z, OddsChangeType oddsChangeType, OnEventClickListener onEventClickListener) {
        boolean z2;
        cardItemBinding.tvOddsDiff.setText(str);
        // The amount goes through ContactLinks.convertOdds and is formatted to two decimals in
        // Locale.ENGLISH, so the separator is a dot whatever the device locale.
        String format = String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(ContactLinks.convertOdds(d))}, 1));
        cardItemBinding.tvOddsAmt.setText(format);
        if (Objects.equals(str, "") && d == 0.0d) {
            z2 = true;
        } else {
            z2 = false;
        }
        boolean z3 = !z2;
        cardItemBinding.constraintLayout.setEnabled(z3);
        ConstraintLayout constraintLayout = cardItemBinding.clLock;
        Views.showIf(constraintLayout, z2);
        View view = cardItemBinding.clScoring;
        // INVISIBLE keeps the card's layout size while the view is hidden.
        int scoringVisibility = View.INVISIBLE;
        if (z3) {
            scoringVisibility = View.VISIBLE;
        }
        view.setVisibility(scoringVisibility);
        LottieAnimationView lottieAnimationView = cardItemBinding.lottieLike;
        Views.showIf(lottieAnimationView, z);
        V9TextView v9TextView = cardItemBinding.tvLikePercentage;
        // The percentage is shown as the raw int followed by "%"; its colour is green when this
        // side is liked and grey otherwise.
        v9TextView.setText(i + "%");
        v9TextView.setTextColor(ContextCompat.getColor(v9TextView.getContext(), z ? R.color.green_00F239 : R.color.grey_999999));
        // A new click listener is built on each bind around this card's OnEventClickListener and
        // the match.
        cardItemBinding.constraintLayout.setOnClickListener(new ClickDispatcher(onEventClickListener, 22, sportLiveMatchResponse));
        // A null direction comes from a bind with no pending change, and it leaves the overlay as
        // resetOddsAnimations left it.
        if (oddsChangeType != null) {
            int i3 = oddsChangeType.ordinal();
            long j = this.delayMillis;
            View view2 = cardItemBinding.clOddsChange;
            LottieAnimationView lottieAnimationView2 = cardItemBinding.lottieOddsChange;
            StringBuilder sb;
            String str2;
            // 0 = UP, 1 = DOWN, 2 = NO_CHANGE
            switch (i3) {
                case 0: {
                    view2.setVisibility(View.VISIBLE);
                    lottieAnimationView2.setAnimation(R.raw.new_odds_up);
                    lottieAnimationView2.playAnimation();
                    ItemSportLobbyMarketlineBindingBase marketLineBinding = (ItemSportLobbyMarketlineBindingBase) this.binding;
                    if (marketLineBinding != null) {
                        // Both cards share one hide callback, so resetOddsAnimations removes every
                        // posted instance of it.
                        if (this.hideAction == null) {
                            this.hideAction = new FragmentAction(this, 9);
                        }
                        marketLineBinding.getRoot().postDelayed(this.hideAction, j);
                    }
                    String teamAwayName = sportLiveMatchResponse.getTeamAwayName();
                    sb = new StringBuilder("oddsAni:");
                    sb.append(teamAwayName);
                    str2 = " up";
                    break;
                }
                case 1: {
                    view2.setVisibility(View.VISIBLE);
                    lottieAnimationView2.setAnimation(R.raw.new_odds_down);
                    lottieAnimationView2.playAnimation();
                    ItemSportLobbyMarketlineBindingBase marketLineBinding2 = (ItemSportLobbyMarketlineBindingBase) this.binding;
                    if (marketLineBinding2 != null) {
                        // This card reuses hideAction, so when both cards animate
                        // resetOddsAnimations cancels both posted hides.
                        if (this.hideAction == null) {
                            this.hideAction = new FragmentAction(this, 9);
                        }
                        marketLineBinding2.getRoot().postDelayed(this.hideAction, j);
                    }
                    String teamAwayName2 = sportLiveMatchResponse.getTeamAwayName();
                    sb = new StringBuilder("oddsAni:");
                    sb.append(teamAwayName2);
                    str2 = " down";
                    break;
                }
                // NO_CHANGE hides this card's overlay and returns before the log line, so only UP
                // and DOWN are printed.
                case 2:
                    hideOddsChange(cardItemBinding);
                    return;
                default:
                    return;
            }
            // Only UP and DOWN reach this line; the message goes to standard output.
            System.out.println(sb.append(str2).toString());
        }
    }

    /**
     * Stops the animation and makes the overlay INVISIBLE so it keeps its space in the card. It is
     * called for both cards on reset and for any side whose direction is NO_CHANGE.
     */
    public final void hideOddsChange(CardItemBinding cardItemBinding) {
        LottieAnimationView lottieAnimationView = cardItemBinding.lottieOddsChange;
        lottieAnimationView.cancelAnimation();
        View view = cardItemBinding.clOddsChange;
        view.setVisibility(View.INVISIBLE);
        String teamAwayName = this.match.getTeamAwayName();
        System.out.println((Object) ("oddsAni:" + teamAwayName + " hide"));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
