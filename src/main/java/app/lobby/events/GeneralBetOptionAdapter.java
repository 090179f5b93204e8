/*
 * Shows a list of GeneralBetOptionData rows in a RecyclerView. onCreateViewHolder inflates one row
 * per holder. onBindViewHolder fills that row from the item at the position: sport name, bet-type
 * label, league, teams, a display name chosen by bet kind, and the formatted odds. The euroOdds
 * flag, fixed at construction, forces the EURO odds format; otherwise OddsFormatter's current
 * format is used.
 */
package app.lobby.events;

import app.sbk.util2.OddsFormatter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.CommonUtils2;

import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.IMBetData;
import com.selvenia.v9.R;

import java.util.ArrayList;

import app.util.BetType;
import app.util.BetTypeMap;
import app.util.OddsFormat;


public final class GeneralBetOptionAdapter extends RecyclerView.Adapter {

    public final boolean euroOdds;

    /**
     * Raw list that starts empty; binding casts each element to GeneralBetOptionData, so any other
     * element type fails with ClassCastException.
     */
    public ArrayList items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GeneralBetOptionData data;
        BetOptionViewHolder2 holder = (BetOptionViewHolder2) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        data = (GeneralBetOptionData) this.items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "betOption");
        OddsFormatter formatter = OddsFormatter.INSTANCE;
        String sportName = OddsFormatter.getSportName(data.getSportId(), data.getSBKProvider());
        holder.sportNameView.setText(sportName);

        String formatStr = "";
        OddsFormat oddsType = holder.adapter.euroOdds ? OddsFormat.EURO : OddsFormatter.getCurrentOddsFormat();

        Object[] args = new Object[]{data.getSelectionName(), oddsType.label};
        String result = CommonUtils2.formatChecked(args, 2, formatStr, "format(format, *args)");
        IMBetData imBetData = data.getIMBetData();
        // The bet-type id is passed only when IM bet data exists; otherwise null is passed.
        String betTypeLabel = OddsFormatter.formatBetTypeLabelDefault(formatter, null, null, result, imBetData != null ? Integer.valueOf(imBetData.getBetTypeId()) : null, 11);
        holder.betTypeView.setText(betTypeLabel);
        holder.leagueView.setText(data.getLeagueName());
        holder.teamsView.setText(data.getTeamsName());

        String handicapText;
        // Handicap and over/under bets show the team name formatted with the handicap; other bets
        // look up their BetType by typeId.
        if (!data.getIsHandicap() && !data.getIsOverUnder()) {
            BetType matchedType = null;
            // Linear search over every BetType; if none matches, matchedType stays null.
            for (BetType type : BetType.values()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(type.typeId, data.getTypeId())) {
                    matchedType = type;
                    break;
                }
            }
            // Moneyline bets and blank display names fall back to the team name
            if (BetTypeMap.MONEYLINE.betTypes.containsValue(matchedType) || kotlin.text.StringsKt.isBlank(handicapText = data.getDisplayName())) {
                handicapText = data.getBetTeamName();
            }
        } else {
            String teamName = data.getBetTeamName();
            Object handicap = data.getHandicap();
            Object[] args2 = new Object[]{teamName, handicap};
            handicapText = CommonUtils2.formatChecked(args2, args2.length, formatStr, "format(format, *args)");
        }
        holder.displayName.setText(handicapText);

        String odds = CommonUtils2.formatChecked(new Object[]{data.getDisplayOdds()}, 1, formatStr, "format(format, *args)");
        holder.oddsView.setText(odds);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself; the layout
        // params then force full width and wrapped height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_general_bet_success, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BetOptionViewHolder2(this, view);

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public GeneralBetOptionAdapter(boolean euroOdds2) {
        this.euroOdds = euroOdds2;
        this.items = new ArrayList();
    }

}
