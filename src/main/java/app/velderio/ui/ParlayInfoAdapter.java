/*
 * Lists the legs of a parlay, one row per ResponseWagerSelectionInfo in items. Each row is filled
 * from the SelectedParley in selectedParleys whose event id matches. Rows are bound into
 * SelectedTeamViewHolder instances whose adapter field points back here, which is how binding
 * reaches selectedParleys. Bet type id 1 shows the wager point with the home or away team name, 2
 * splits the wager point on spaces, and any other type shows the whole wager point as the team
 * label.
 */
package app.velderio.ui;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.jalvedor.net.CommonUtils2;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastManager;
import app.util.UiHelper;

import analytics.AppHelper;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import app.sbk.util2.OddsFormatter;
import kotlin.text.StringsKt;
import app.util.Views;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.selvenia.v9.R;

import java.util.List;

public final class ParlayInfoAdapter extends RecyclerView.Adapter {
    /**
     * Defaults to the shared empty list, so an instance built with no arguments shows zero rows.
     */
    public List items = EmptyList.INSTANCE;
    /**
     * Starts as the same empty list as items; the two-argument constructor replaces both.
     */
    public List selectedParleys = items;

    public ParlayInfoAdapter() {}

    /**
     * Both lists are stored as given, with no copy and no notify call, so the next bind reads
     * whatever the caller's lists hold then.
     */
    public ParlayInfoAdapter(final List items, final List selectedParleys) {
        this();
        this.items = items;
        this.selectedParleys = selectedParleys;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        SelectedTeamViewHolder selectedTeamViewHolder = (SelectedTeamViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(selectedTeamViewHolder, "holder");
        ResponseWagerSelectionInfo responseWagerSelectionInfo = (ResponseWagerSelectionInfo) this.items.get(index);
        Intrinsics.checkNotNullParameter(responseWagerSelectionInfo, "wagerSelectionInfo");
        ResponseWagerSelectionInfo wagerSelectionInfo = null;
        JalveDorSelectedDetails selectedDetails = null;
        EventParlay event = null;
        // Every entry is scanned and the last one with a matching event id wins. If none match,
        // wagerSelectionInfo, details and event stay null, and the row is bound with empty or
        // hidden fields.
        for (SelectedParley selectedParley : (List<SelectedParley>) selectedTeamViewHolder.adapter.selectedParleys) {
            if (responseWagerSelectionInfo.getEventId() == selectedParley.getWagerSelectionInfo().getEventId()) {
                selectedDetails = selectedParley.getSelectedDetails();
                event = selectedParley.getEvent();
                wagerSelectionInfo = responseWagerSelectionInfo;
            }
        }
        TextView selectedTeamNameText = selectedTeamViewHolder.selectedTeamNameText;
        String betTypeName = "";
        selectedTeamNameText.setText("");
        TextView eventScoreText = selectedTeamViewHolder.eventScoreText;
        Views.hide(eventScoreText);
        boolean isBetTypeOne = wagerSelectionInfo != null && wagerSelectionInfo.getBetTypeId() == 1;
        boolean isBetTypeTwo = wagerSelectionInfo != null && wagerSelectionInfo.getBetTypeId() == 2;
        String wagerPoint;
        List wagerPointParts;
        // For example, a wager point of "Over 2.5" splits into ["Over", "2.5"]. With bet type 2
        // the row then shows "2.5" as bet points and "Over" as the team name.
        if (selectedDetails != null && (wagerPoint = selectedDetails.getWagerPoint()) != null) {
            wagerPointParts = StringsKt.split(wagerPoint, new String[]{" "}, false, 0);
        } else {
            wagerPointParts = null;
        }
        // Splitting a non-null string yields at least one part, so 0 here only means the details
        // or the wager point were missing.
        int partCount = wagerPointParts != null ? wagerPointParts.size() : 0;
        boolean showBetPoints = isBetTypeOne || isBetTypeTwo;
        TextView betPointsText = selectedTeamViewHolder.betPointsText;
        // Bet points are visible only for bet types 1 and 2.
        Views.showIf(betPointsText, showBetPoints);
        String selectedTeamName;
        if (isBetTypeOne) {
            betPointsText.setText(selectedDetails != null ? selectedDetails.getWagerPoint() : null);
            // isHomeTeam is boxed, so missing details compare unequal to TRUE and fall to the away
            // branch, which then also yields null.
            if (Intrinsics.areEqual(selectedDetails != null ? Boolean.valueOf(selectedDetails.isHomeTeam()) : null, Boolean.TRUE)) {
                if (selectedDetails != null) {
                    selectedTeamName = selectedDetails.getHomeTeamName();
                } else {
                    selectedTeamName = null;
                }
            } else if (selectedDetails != null) {
                selectedTeamName = selectedDetails.getAwayTeamName();
            } else {
                selectedTeamName = null;
            }
        } else if (isBetTypeTwo && partCount > 0) {
            betPointsText.setText(wagerPointParts != null ? (String) CollectionsKt.last(wagerPointParts) : null);
            if (wagerPointParts != null) {
                selectedTeamName = (String) CollectionsKt.first(wagerPointParts);
            } else {
                selectedTeamName = null;
            }
        } else if (selectedDetails != null) {
            selectedTeamName = selectedDetails.getWagerPoint();
        } else {
            selectedTeamName = null;
        }
        selectedTeamNameText.setText(selectedTeamName);
        eventScoreText.setText(selectedDetails != null ? selectedDetails.getEventScores() : null);
        // The score is shown only when sport id is 1 and market is 3. Its text is set on every row
        // either way.
        Views.showIf(eventScoreText, wagerSelectionInfo != null && 1 == wagerSelectionInfo.getSportId()
                && wagerSelectionInfo.getMarket() == 3);
        if (wagerSelectionInfo != null) {
            wagerSelectionInfo.getSportId();
        }
        if (selectedDetails != null) {
            String detailsBetTypeName = selectedDetails.getBetTypeName();
            if (detailsBetTypeName != null) {
                betTypeName = detailsBetTypeName;
            }
        }
        Integer betTypeId = wagerSelectionInfo != null ? Integer.valueOf(wagerSelectionInfo.getBetTypeId()) : null;
        if (selectedDetails != null) {
            selectedDetails.getBetTypeSelectionId();
        }
        // The market comes from the row's own item, which exists even with no match, while
        // betTypeId is null in that case.
        String formattedBetTypeName = OddsFormatter.formatBetTypeName(betTypeName, betTypeId,
                responseWagerSelectionInfo.getMarket(), true);
        selectedTeamViewHolder.betTypeNameText.setText(formattedBetTypeName);
        String competitionName = selectedDetails != null ? selectedDetails.getCompetitionName() : null;
        selectedTeamViewHolder.leagueNameText.setText(competitionName);
        SpannableString teamNames;
        // The versus title needs an Activity from the shared AppHelper instance. If that instance
        // or its activity is null, checkNotNull throws and the bind fails.
        if (event != null) {
            ToastManager tracker = AppHelper.getSharedInstance();
            Activity activity;
            if (tracker != null) {
                activity = tracker.activity;
            } else {
                activity = null;
            }
            Intrinsics.checkNotNull(activity);
            teamNames = OddsFormatter.buildVersusTitle(activity, false, event.getHomeTeam(), event.getAwayTeam());
        } else {
            teamNames = null;
        }
        selectedTeamViewHolder.teamNameText.setText(teamNames);
        // Odds are formatted from the matched info's numeric odds; with no match the view gets
        // null text.
        SpannableString odds = wagerSelectionInfo != null
                ? OddsFormatter.buildPriceSpan(wagerSelectionInfo.getOdds(), true) : null;
        TextView oddsText = selectedTeamViewHolder.oddsText;
        oddsText.setText(odds);
        UiHelper uiHelper = UiHelper.INSTANCE;
        // Set on every bind, so a recycled row always ends up with the default odds colour.
        UiHelper.setTextColorRes(oddsText, R.color.n8sbk_jalvedor_odd_default_text);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row gets full-width, wrap-content layout params, and the holder is given
        // this adapter so binding can read selectedParleys.
        View inflateView = CommonUtils2.inflateView(parent, "parent", R.layout.n8sbk_item_parlay_info_success, null);
        inflateView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SelectedTeamViewHolder(this, inflateView);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Uses the event id as the item id, so rows with the same event id share an id.
        return ((ResponseWagerSelectionInfo) items.get(position)).getEventId();
    }
}
