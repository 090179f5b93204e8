/*
 * Binds each selected parlay leg to a row, using the wager selection info with the same event id
 * to choose the points text, score, odds and error message. Owners replace parlays,
 * wagerSelectionInfos and the odds-up, odds-down, score-changed and point-changed event id lists,
 * then refresh. Each bind reads those lists to flash changed views and show odds arrows. A row is
 * greyed and retitled when it has no info, or when its event is closed for parlay and its
 * marketline status is 1. Market-diffed selections are collected in diffedSelectionIds and passed
 * to the listener fragment after a delay.
 */
package app.velderio.ui;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.selvenia.v9.R;

import jalvedor.ParlayJalveDorFragment;
import app.sbk.util2.OddsFormatter;
import app.util.UiTaskRunner;
import app.ui.click.ClickDispatcher;
import app.util.ToastManager;
import app.util.BetErrorCode;
import app.util.BetTypeOption;
import app.util.SharedUtils;
import app.util.UiHelper;
import app.util.VersusTitle;
import app.util.Views;
import kotlin.jvm.internal.Intrinsics;
import analytics.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ParlayAdapter extends RecyclerView.Adapter<SelectedTeamViewHolder2> {
    /**
     * Fragment that receives market-diffed selections; when null, the delayed hand-off during
     * binding is skipped.
     */
    public ParlayJalveDorFragment listener;
    /**
     * Latest wager selection infos. Each bind scans this list linearly and uses the first entry
     * with the row's event id, so no match makes the row show as a closed market.
     */
    public List wagerSelectionInfos;
    public List parlays;
    /**
     * These three lists start as one shared immutable empty list, so owners must assign new lists
     * rather than add to them. Binding only calls contains on them with a boxed event id.
     */
    public List oddsUpEventIds;
    public List oddsDownEventIds;
    public List scoreChangedEventIds;
    public boolean enabled;
    /**
     * Wager selection ids found to be market-diffed. Binding adds ids and nothing in this adapter
     * removes them, so a row keeps its error state on later binds.
     */
    public final ArrayList diffedSelectionIds;
    /**
     * Selection ids in this list are not flagged as diffed again, even when the diff conditions
     * still hold.
     */
    public final ArrayList handledSelectionIds;
    /**
     * Event ids whose points changed. Bind removes each id after flashing so the flash plays once
     * per change, which is why this list must be mutable.
     */
    public List pointChangedEventIds;
    /**
     * Adapter positions whose row is swiped open; bind scrolls those rows 40 dp sideways to keep
     * the delete view visible.
     */
    public List swipedPositions;

    public ParlayAdapter() {
        List empty = Collections.emptyList();
        this.wagerSelectionInfos = empty;
        this.parlays = empty;
        this.oddsUpEventIds = empty;
        this.oddsDownEventIds = empty;
        this.scoreChangedEventIds = empty;
        this.enabled = true;
        this.diffedSelectionIds = new ArrayList<>();
        this.handledSelectionIds = new ArrayList<>();
        this.pointChangedEventIds = new ArrayList<>();
        this.swipedPositions = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.parlays.size();
    }

    @Override
    public final long getItemId(int i) {
        // The row id is the leg's event id, widened to a long.
        return ((SelectedParley) this.parlays.get(i)).getEvent().getEventId();
    }

    @Override
    public final void onBindViewHolder(SelectedTeamViewHolder2 holder, final int i) {
        SelectedParley parlayItem = (SelectedParley) this.parlays.get(i);
        // The owner is the adapter that created this holder, so these lists are this adapter's
        // state.
        ParlayAdapter adapter = holder.owner;
        // The bound position is captured now and handed to ClickDispatcher with action code 4 for
        // the delete view.
        holder.llDelete.setOnClickListener(new ClickDispatcher(adapter, i, 4));
        // Recycled holders keep their old scroll offset, so both the swiped and the closed offsets
        // are set explicitly; contains boxes i to an Integer.
        if (adapter.swipedPositions.contains(i)) {
            holder.itemView.scrollTo(Views.dpToPx(40), 0);
        } else {
            holder.itemView.scrollTo(0, 0);
        }
        // A recycled holder may have been greyed out for a closed or non-parlay row, so its texts
        // start from the layout's colours.
        for (int k = 0; k < holder.greyedTexts.length; k++) {
            holder.greyedTexts[k].setTextColor(holder.inflatedTextColors[k]);
        }
        ResponseWagerSelectionInfo info = null;
        // The first match by event id wins; later infos for the same event are ignored.
        for (Object item : adapter.wagerSelectionInfos) {
            if (((ResponseWagerSelectionInfo) item).getEventId() == parlayItem.getEvent().getEventId()) {
                info = (ResponseWagerSelectionInfo) item;
                break;
            }
        }
        JalveDorSelectedDetails infoDetails;
        EventParlay event;
        boolean marketDiffed;
        // infoDetails and event are read from the leg, but only when an info exists, so a missing
        // info leaves both null.
        if (info != null) {
            infoDetails = parlayItem.getSelectedDetails();
            event = parlayItem.getEvent();
            // A leg counts as market-diffed only when all of these hold: the info has marketline
            // status 2, status 380 and sport id 2; the leg's stored market is 3; and the selection
            // id is not in handledSelectionIds.
            if (info.getMarketlineStatusId() == 2 && info.getStatus() == 380 && info.getSportId() == 2) {
                Integer market = parlayItem.getWagerSelectionInfo().getMarket();
                marketDiffed = market != null && market.intValue() == 3
                        && !adapter.handledSelectionIds.contains(info.getWagerSelectionId());
            } else {
                marketDiffed = false;
            }
        } else {
            infoDetails = null;
            event = null;
            marketDiffed = false;
        }
        JalveDorSelectedDetails details = parlayItem.getSelectedDetails();
        TextView selectedTeamView = holder.tvSelectedTeamName;
        // Stays empty unless a BetErrorCode matches the status below.
        String statusMessage = "";
        selectedTeamView.setText("");
        boolean handicap = details.isHandicap();
        // Over/under is detected by comparing the info's bet type id with the group code for the
        // OU option's selection count; without an info it is false.
        boolean overUnder = info != null && info.getBetTypeId() == SharedUtils.toGroupCode(BetTypeOption.OU.selectionCount);
        // Limit -1 keeps trailing empty tokens. For example, a wager point of 'O 2.5' gives two
        // tokens, so the points read '2.5' and the name becomes the localised over text.
        List wagerPoints = Arrays.asList(details.getWagerPoint().split(" ", -1));
        int wagerPointCount = wagerPoints.size();
        TextView betPointsView = holder.betPoints;
        // Points show for handicap or over/under legs, and stay visible for a one-token over/under
        // even though no points text is set then.
        Views.showIf(betPointsView, handicap || overUnder);
        String teamName;
        if (handicap) {
            betPointsView.setText(details.getWagerPoint()); // Handicap point
            // The home-or-away choice uses the info's details when present and falls back to the
            // leg's own details.
            if (infoDetails != null ? Intrinsics.areEqual(Boolean.valueOf(infoDetails.isHomeTeam()), Boolean.TRUE)
                    : Intrinsics.areEqual(Boolean.valueOf(details.isHomeTeam()), Boolean.TRUE)) {
                teamName = details.getHomeTeamName();
            } else {
                teamName = details.getAwayTeamName();
            }
        } else if (overUnder && wagerPointCount > 1) {
            betPointsView.setText((CharSequence) wagerPoints.get(wagerPointCount - 1));
            teamName = (String) wagerPoints.get(0);
            // Only the exact tokens O and U are translated; any other first token is shown as it
            // is.
            if (Objects.equals(teamName, "O")) {
                teamName = UiHelper.INSTANCE.getString(R.string.n8sbk_bet_type_over);
            } else if (Objects.equals(teamName, "U")) {
                teamName = UiHelper.INSTANCE.getString(R.string.n8sbk_bet_type_under);
            }
        } else {
            teamName = details.getWagerPoint();
        }

        selectedTeamView.setText(teamName);
        // contains boxes the int id and remove passes an Integer, so the id is removed as a value,
        // not as an index.
        if (adapter.pointChangedEventIds.contains(parlayItem.getEvent().getEventId())) {
            adapter.pointChangedEventIds.remove(Integer.valueOf(parlayItem.getEvent().getEventId()));
            OddsFormatter.flashBackground(betPointsView, R.color.n8sbk_jalvedor_bet_point_change_bg);
        }
        String eventScores = infoDetails != null ? infoDetails.getEventScores() : null;
        TextView eventScoreView = holder.tvEventScore;
        eventScoreView.setText(eventScores);
        // The score shows only when an info exists with sport id 1 and market 3.
        Views.showIf(eventScoreView, info != null && 1 == info.getSportId() && info.getMarket() == 3);
        // With no info the event is null, and contains(null) finds nothing unless a null was added
        // to the list.
        if (adapter.scoreChangedEventIds.contains(event != null ? Integer.valueOf(event.getEventId()) : null)) {
            OddsFormatter.flashBackground(eventScoreView, R.color.n8sbk_jalvedor_event_score_change_bg);
        }
        parlayItem.getSportID();
        String betTypeName = details.getBetTypeName();
        Integer betTypeId = parlayItem.getWagerSelectionInfo().getBetTypeId();
        parlayItem.getSelectedDetails().getBetTypeSelectionId();
        String betTypeText = OddsFormatter.formatBetTypeName(betTypeName, betTypeId,
                parlayItem.getWagerSelectionInfo().getMarket(), true);
        TextView betTypeView = holder.tvBetTypeName;
        betTypeView.setText(betTypeText);
        String competitionName = parlayItem.getEvent().getCompetitionName();
        TextView leagueNameView = holder.tvLeagueName;
        leagueNameView.setText(competitionName);
        ToastManager activityHolder = AppHelper.getSharedInstance();
        Activity activity = activityHolder != null ? activityHolder.activity : null;
        // Binding needs the shared activity to build the title and throws NullPointerException
        // when none is set.
        Objects.requireNonNull(activity);
        SpannableString matchTitle = OddsFormatter.buildVersusTitle(activity, false, details.getHomeTeamName(),
                details.getAwayTeamName());
        TextView matchNameView = holder.teamName;
        matchNameView.setText(matchTitle);
        ArrayList diffedIds = adapter.diffedSelectionIds;
        if (marketDiffed) {
            // The id is added on every bind that detects the diff, so rebinding the same row can
            // add it more than once.
            diffedIds.add(parlayItem.getWagerSelectionInfo().getWagerSelectionId());
        }
        // The error shows for a missing info, a recorded diff, or marketline status 2; the greyOut
        // block below can still show it for legs closed for parlay.
        boolean showError = info == null || diffedIds.contains(info.getWagerSelectionId())
                || info.getMarketlineStatusId() == 2;
        TextView errorView = holder.tvErrorWarningMsg;
        Views.showIf(errorView, showError);
        TextView oddsView = holder.tvOdds;
        // Closed markets and selections that cannot be parlayed are shown greyed out
        greyOut:
        {
            String errorMessage;
            if (info == null) {
                errorMessage = UiHelper.INSTANCE.getString(R.string.n8sbk_market_close);
            } else {
                // For open-parlay events, or when there is no event, only marketline status 2
                // changes the error text, and the row is never greyed.
                if (event == null || event.getOpenParlay()) {
                    if (info.getMarketlineStatusId() == 2) {
                        if (marketDiffed) {
                            errorView.setText(UiHelper.INSTANCE.getString(R.string.n8sbk_market_diffed));
                            ParlayJalveDorFragment listener = adapter.listener;
                            if (listener != null) {
                                // Handling of the changed market is deferred 500 ms.
                                UiTaskRunner.postDelayed(new UiTaskRunner(listener, 6, info), 500L);
                            }
                        } else if (info.getStatus() != 100
                                && !Arrays.asList(new Integer[]{381, 350}).contains(info.getStatus())) {
                            // Statuses other than 100, 381 and 350 are looked up in BetErrorCode.
                            // The loop does not stop at a match, so the last matching code's
                            // message wins, and no match leaves the text empty.
                            int status = info.getStatus();
                            for (BetErrorCode betErrorCode : BetErrorCode.values()) {
                                if (betErrorCode.code == status) {
                                    statusMessage = betErrorCode.getMessage();
                                }
                            }
                            errorView.setText(statusMessage);
                        } else {
                            // Statuses 100, 381 and 350 clear the error text.
                            errorView.setText(statusMessage);
                        }
                    }
                    break greyOut;
                }
                // An event closed for parlay with any marketline status other than 1 keeps its
                // colours and whatever text the view already holds.
                if (info.getMarketlineStatusId() != 1) {
                    break greyOut;
                }
                // Shown explicitly because showError is false for marketline status 1 unless the
                // selection was diffed.
                Views.show(errorView);
                ToastManager contextHolder = AppHelper.getSharedInstance();
                if (contextHolder != null) {
                    Context context = contextHolder.activity;
                    if (context != null) {
                        // Without a shared holder or activity the message is null, which clears
                        // the text.
                        errorMessage = context.getString(R.string.n8sbk_not_open_parlay);
                    } else {
                        errorMessage = null;
                    }
                } else {
                    errorMessage = null;
                }
            }
            errorView.setText(errorMessage);
            // Greyed texts take a 20 percent opacity white.
            for (TextView textView : holder.greyedTexts) {
                UiHelper.setTextColorRes(textView, R.color.n8sbk_white_opacity_20);
            }
            ToastManager titleHolder = AppHelper.getSharedInstance();
            Activity titleActivity = titleHolder != null ? titleHolder.activity : null;
            Objects.requireNonNull(titleActivity);
            String homeTeamName = parlayItem.getSelectedDetails().getHomeTeamName();
            String awayTeamName = parlayItem.getSelectedDetails().getAwayTeamName();
            // The match title is rebuilt with the flag set to true, replacing the one set above
            // with false.
            matchNameView.setText((SpannableString) new VersusTitle(titleActivity, true, homeTeamName, awayTeamName).invoke());
        }
        // The container follows the error view's final visibility after all the branches above.
        boolean errorVisible = errorView.getVisibility() == View.VISIBLE;
        Views.showIf(holder.clErrorWarningMsg, errorVisible);
        // Odds come from the live info when present, otherwise from the leg's stored selection.
        oddsView.setText(OddsFormatter.buildPriceSpan(info != null ? info.getOdds() : parlayItem.getWagerSelectionInfo().getOdds(), false));
        // Diffed legs skip the odds-change flash and arrows entirely.
        if (!marketDiffed) {
            boolean oddsUp = adapter.oddsUpEventIds.contains(event != null ? Integer.valueOf(event.getEventId()) : null);
            LottieAnimationView upArrow = holder.lavUpArrow;
            LottieAnimationView downArrow = holder.lavDownArrow;
            if (oddsUp) {
                OddsFormatter.flashBackground(oddsView, R.color.n8sbk_jalvedor_odds_change_bg);
                Views.hide(downArrow);
                Views.show(upArrow);
                // Variant 0 is posted for an up move and variant 1 for a down move, each 5 seconds
                // later.
                UiTaskRunner.postDelayed(new DelayedRefreshRunnable(holder, 0), 5000L);
            }
            // If an event id is in both lists, the down arrow is shown last and stays visible.
            if (adapter.oddsDownEventIds.contains(event != null ? Integer.valueOf(event.getEventId()) : null)) {
                OddsFormatter.flashBackground(oddsView, R.color.n8sbk_jalvedor_odds_change_bg);
                Views.hide(upArrow);
                Views.show(downArrow);
                UiTaskRunner.postDelayed(new DelayedRefreshRunnable(holder, 1), 5000L);
            }
        }
    }

    @Override
    public final SelectedTeamViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.n8sbk_item_parlay_info, viewGroup, false);
        // The holder keeps this adapter as its owner, and bind reads all state through it.
        return new SelectedTeamViewHolder2(this, view);
    }
}
