/*
 * Feeds the detail rows of a betting statement into a list, choosing a row layout and a way of
 * filling fields from the bet category given to setContent. onCreateViewHolder creates rows from
 * the current category, and onBindViewHolder fills them from each IBetDetailObject. Each row has a
 * collapsible section whose open or closed state lives on the item itself through isExpand and
 * setExpand. For EBet, ClubV9, SSB, CG and VirtualSports, the item's parlay list is expanded into
 * child rows inside layParlayDetail. The title from setDetailTitle and the id from setGameTypeID
 * change what EBet, ClubV9, SSB and CG rows show, so both should be set before rows are bound.
 */
package com.selvenia.v9.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.fragment.statement.BettingContentFragment;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.IBetDetailObject;
import com.selvenia.v9.model.LiveCasinoParlayObject;
import com.selvenia.v9.model.VSBetDetailObject;
import com.selvenia.v9.tool.Utility;

import java.util.Collection;
import java.util.List;

/**
 * Items come from the base adapter through getItem. The category in mDetailType, not the
 * RecyclerView view type, decides both the layout and the binding.
 */
public class StatementDetailAdapter extends BaseAdapter<IBetDetailObject, StatementDetailAdapter.DetailViewHolder> {
    /**
     * Used for colours, strings, the currency code and date formatting.
     */
    private Context mContext;
    /**
     * Shown as the row title for EBet, ClubV9, SSB and CG in place of each item's own title. While
     * it is null, the title text is empty.
     */
    private String mDetailTitle = null;
    /**
     * Only the value 104 changes output: it appends the item's advance amount to the stake on
     * EBet, ClubV9, SSB and CG rows.
     */
    private int mGameTypeID = 0;
    /**
     * Inflates only the parlay child rows. The row views themselves are inflated from the parent's
     * context.
     */
    private LayoutInflater mInflater;
    /**
     * Starts as NoData, for which onCreateViewHolder inflates no layout, so setContent must supply
     * a real category before rows are created.
     */
    private BettingContentFragment.BettingInfoType mDetailType = BettingContentFragment.BettingInfoType.NoData;

    public StatementDetailAdapter(Context context, IOnItemClick onItemClick) {
        super(onItemClick);
        mContext = context;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Takes effect at the next bind. Rows already on screen keep their old title until they are
     * rebound.
     */
    public void setDetailTitle(String detailTitle) {
        mDetailTitle = detailTitle;
    }

    /**
     * Like the title, this is read only during binding, so it affects rows bound after the call.
     */
    public void setGameTypeID(int gameTypeID) {
        mGameTypeID = gameTypeID;
    }

    /**
     * Stores the category before handing the items to the base class, so any rebinding started by
     * the base content update already sees the new category.
     */
    public void setContent(Collection<IBetDetailObject> detailObjectList, BettingContentFragment.BettingInfoType detailType){
        mDetailType = detailType;
        super.setContent(detailObjectList);
    }

    @Override
    public StatementDetailAdapter.DetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row gets the same layout because the choice depends on mDetailType alone, and
        // viewType is ignored. Slot shares the EBet, ClubV9, SSB and CG layout, although
        // onBindViewHolder fills no fields for Slot.
        View view = null;
        switch (mDetailType){
            case NoData:
                break;
            case Lotto:
                // Passing the parent with attachToRoot false applies the parent's layout params
                // while leaving attachment to the RecyclerView.
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.view_item_statement_lotto_detail, viewGroup, false);
                break;
            case Slot:
            case EBet:
            case ClubV9:
            case SSB:
            case CG:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.view_item_statement_livecasino_detail, viewGroup, false);
                break;
            case VirtualSports:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.view_item_statement_vs_detail, viewGroup, false);
                break;
        }
        StatementDetailAdapter.DetailViewHolder holder = new StatementDetailAdapter.DetailViewHolder(view);
        return holder;
    }

    /**
     * Binding runs in three stages. First it fills fields for the category, then it applies the
     * item's stored expanded or collapsed state, and finally it installs a click listener on
     * imgCotroller that toggles that state.
     */
    @Override
    public void onBindViewHolder(final StatementDetailAdapter.DetailViewHolder holder, int position) {
        final IBetDetailObject detailObject = getItem(position);
        if (detailObject != null) {
            // The EBet, SSB, CG and ClubV9 cases set txtResult and then fall through, with no
            // break, into the Lotto case. Those four categories therefore also receive the Lotto
            // fields before their own overrides further down.
            switch (mDetailType){
                case EBet:
                case SSB:
                case CG:
                case ClubV9:
                    holder.txtResult.setText(detailObject.getResult());
                case Lotto:
                    holder.txtDate.setText(Utility.converDateToDetailFormat(mContext,detailObject.getDate()));
                    holder.title.setText(detailObject.getTitle());
                    holder.txtBetParlayID.setText(detailObject.getBetID());
                    holder.txtBetType.setText(detailObject.getBetType());
                    // For Lotto this text is final: the currency code, a space and the raw stake,
                    // e.g. code USD and a stake printing as 10.0 give "USD 10.0". The four
                    // fall-through categories replace it below with Utility.getBalanceFormat.
                    holder.txtStake.setText(DataManager.getInstance().getCurrencyCode(mContext)+" "+detailObject.getStake());
                    holder.txtWinLoss.setText(DataManager.getInstance().getCurrencyCode(mContext)+" "+detailObject.getWinLose());
                    // Resources.getColor with a theme argument exists only from API 23 (M), so
                    // older devices use the single-argument form. A win/loss of 0 counts with the
                    // winners: 0 or more colours the status statement_summary_1, and any negative
                    // value gives statement_summary_2.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        if(detailObject.getWinLose() >= 0)
                            holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_1,null));
                        else
                            holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_2,null));
                    }
                    else{
                        if(detailObject.getWinLose() >= 0)
                            holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_1));
                        else
                            holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_2));
                    }
                    holder.txtStatus.setText(detailObject.getStatus());
                    // Overrides for the four fall-through categories. The adapter-wide title
                    // replaces the item title, and stake, win/loss and status are written again
                    // using balance formatting.
                    if(mDetailType == BettingContentFragment.BettingInfoType.ClubV9 ||
                       mDetailType == BettingContentFragment.BettingInfoType.SSB ||
                       mDetailType == BettingContentFragment.BettingInfoType.EBet ||
                       mDetailType == BettingContentFragment.BettingInfoType.CG){
                        holder.title.setText(mDetailTitle);
                        // A non-null parlay list switches the ID row to the parlay ID and builds
                        // one child row per leg. Otherwise the same views show the single bet ID.
                        // Both paths clear layParlayDetail, so a recycled row never keeps legs
                        // from the item it showed before.
                        if(detailObject.getParlayInfo() != null){
                            //Parlay Info
                            holder.txtIdTitle.setText(mContext.getString(R.string.statement_unsettled_parlay_id));
                            // Clearing first is needed because a recycled holder still holds the
                            // child rows of its previous item. Without it, legs would accumulate
                            // across binds.
                            holder.layParlayDetail.removeAllViews();
                            holder.txtBetParlayID.setText(detailObject.getParlayID());

                            // This cast is unchecked. For these categories getParlayInfo must hold
                            // LiveCasinoParlayObject elements, because each element is read
                            // through that type in the loop.
                            List<LiveCasinoParlayObject> list = (List<LiveCasinoParlayObject>)detailObject.getParlayInfo();
                            for (int i = 0; i < list.size(); i++) {
                                View view = mInflater.inflate(R.layout.view_item_statement_live_casino_parlay, null);
                                TextView txtBetInfo = (TextView) view.findViewById(R.id.txtBetInfo);
                                TextView txtBetID = (TextView) view.findViewById(R.id.txtBetID);
                                TextView txtStatus = (TextView) view.findViewById(R.id.txtStatus);
                                // Joins bet type and bet choice with " | ", e.g. A and B show as
                                // "A | B".
                                txtBetInfo.setText(list.get(i).getBetType() + " | " + list.get(i).getBetOn());
                                txtBetID.setText(list.get(i).getGameId());
                                txtStatus.setText(list.get(i).getStatus());
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                    // Sets the leg colour by status code: 0 gives
                                    // statement_netural, 1 gives statement_summary_1, 2 gives
                                    // statement_summary_2, and any other code, such as 3 or -1,
                                    // gives statement_summary_4.
                                    switch (list.get(i).getStatusCode()){
                                        case 0:
                                            txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_netural,null));
                                            break;
                                        case 1:
                                            txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_1,null));
                                            break;
                                        case 2:
                                            txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_2,null));
                                            break;
                                        default:
                                            txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_4,null));
                                            break;
                                    }
                                }
                                else{
                                    switch (list.get(i).getStatusCode()){
                                        case 0:
                                            txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_netural));
                                            break;
                                        case 1:
                                            txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_1));
                                            break;
                                        case 2:
                                            txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_2));
                                            break;
                                        default:
                                            txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_4));
                                            break;
                                    }
                                }
                                holder.layParlayDetail.addView(view);
                            }
                        }
                        else{
                            //Single Info
                            holder.layParlayDetail.removeAllViews();
                            holder.txtIdTitle.setText(mContext.getString(R.string.statement_unsettled_betid));
                            holder.txtBetParlayID.setText(detailObject.getBetID());
                        }
                        // With game type 104 the stake gains the advance amount, e.g. a formatted
                        // stake followed by " (adv 5)" when getAdvanceAmount yields 5.
                        if (mGameTypeID == 104){
                            holder.txtStake.setText(Utility.getBalanceFormat(detailObject.getStake(),DataManager.getInstance().getCurrencyCode(mContext))
                                                            + " (adv "+ detailObject.getAdvanceAmount()+")");
                        }
                        else{
                            holder.txtStake.setText(Utility.getBalanceFormat(detailObject.getStake(),DataManager.getInstance().getCurrencyCode(mContext)));
                        }
                        holder.txtWinLoss.setText(Utility.getBalanceFormat(detailObject.getWinLose(),DataManager.getInstance().getCurrencyCode(mContext)));
                        // Recolours the status by the same rule: 0 or more is statement_summary_1,
                        // and below 0 is statement_summary_2.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            if(detailObject.getWinLose() >= 0)
                                holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_1,null));
                            else
                                holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_2,null));
                        }
                        else{
                            if(detailObject.getWinLose() >= 0)
                                holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_1));
                            else
                                holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_2));
                        }
                        holder.txtStatus.setText(detailObject.getStatus());
                    }
                    break;
                // Virtual sports rows do not fall through. They set their own fields with balance
                // formatting and never touch txtResult or txtBetType.
                case VirtualSports:
                    holder.title.setText(detailObject.getTitle());
                    holder.txtBetParlayID.setText(detailObject.getBetID());
                    holder.txtDate.setText(Utility.converDateToDetailFormat(mContext,detailObject.getDate()));
                    holder.txtStake.setText(Utility.getBalanceFormat(detailObject.getStake(),DataManager.getInstance().getCurrencyCode(mContext)));
                    holder.txtWinLoss.setText(Utility.getBalanceFormat(detailObject.getWinLose(),DataManager.getInstance().getCurrencyCode(mContext)));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        if(detailObject.getWinLose() >= 0)
                            holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_1,null));
                        else
                            holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_2,null));
                    }
                    else{
                        if(detailObject.getWinLose() >= 0)
                            holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_1));
                        else
                            holder.txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_2));
                    }
                    holder.txtStatus.setText(detailObject.getStatus());
                    // Cleared before the null check, so a recycled row bound to an item without
                    // legs shows no stale child rows.
                    holder.layParlayDetail.removeAllViews();
                    if(detailObject.getParlayInfo() != null){
                        // This cast is unchecked: for this category getParlayInfo must hold
                        // VSBetDetailObject.LineDetailObject elements.
                        List<VSBetDetailObject.LineDetailObject> list = (List<VSBetDetailObject.LineDetailObject>)detailObject.getParlayInfo();
                        for(int i=0;i<list.size();i++){
                            View view = mInflater.inflate(R.layout.view_item_statement_vs_parlay, null);

                            TextView txtBetInfo = (TextView)view.findViewById(R.id.txtBetInfo);
                            TextView txtEN = (TextView)view.findViewById(R.id.txtEN);
                            TextView txtMN = (TextView)view.findViewById(R.id.txtMN);
                            TextView txtOdds = (TextView)view.findViewById(R.id.txtOdds);
                            TextView txtStatus = (TextView)view.findViewById(R.id.txtStatus);

                            // Joins product type, season name and day name with single spaces,
                            // e.g. A, B and C show as "A B C".
                            txtBetInfo.setText(list.get(i).getProductType()+" "+list.get(i).getEventSeasonName()+" "+ list.get(i).getEventDayName());
                            txtEN.setText(list.get(i).getEventName());
                            txtMN.setText(list.get(i).getMarketName());
                            // Shows the selection, then " @ ", then the odds, e.g. Home and 1.85
                            // give "Home @ 1.85".
                            txtOdds.setText(list.get(i).getSelectionDescription()+" @ "+list.get(i).getOdds());
                            txtStatus.setText(list.get(i).getSettlingStatus());
                            holder.layParlayDetail.addView(view);

                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                // Uses the same colour mapping as the live casino legs, listed in
                                // another order: 1 is statement_summary_1, 2 is
                                // statement_summary_2, 0 is statement_netural, and any other code
                                // is statement_summary_4.
                                switch (list.get(i).getSettlingStatusCode()){
                                    case 1:
                                        txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_1,null));
                                        break;
                                    case 2:
                                        txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_2,null));
                                        break;
                                    case 0:
                                        txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_netural,null));
                                        break;
                                    default:
                                        txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_4,null));
                                        break;
                                }
                            }
                            else{
                                switch (list.get(i).getSettlingStatusCode()){
                                    case 1:
                                        txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_1));
                                        break;
                                    case 2:
                                        txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_2));
                                        break;
                                    case 0:
                                        txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_netural));
                                        break;
                                    default:
                                        txtStatus.setTextColor(mContext.getResources().getColor(R.color.statement_summary_4));
                                        break;
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        
        // The expanded state is read from the item, not the holder, so a recycled holder is
        // restored to the state of the item it now shows.
        if (detailObject.isExpand()) {
            // layTitle is unselected in both branches, so the expanded look comes from the
            // background drawable alone.
            holder.layTitle.setSelected(false);
            holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_expand);
            holder.imgCotroller.setImageResource(R.mipmap.ic_collapse);
            // Only views named in a category's branch are touched. Lotto and VirtualSports change
            // just layExpand, and categories without a case, such as Slot, get no section change
            // here.
            switch (mDetailType){
                case Lotto:
                case VirtualSports:
                    holder.layExpand.setVisibility(View.VISIBLE);
                    break;
                case EBet:
                    holder.layExpand.setVisibility(View.VISIBLE);
                    holder.divider1.setVisibility(View.VISIBLE);
                    holder.layBetResult.setVisibility(View.VISIBLE);
                    holder.layBetType.setVisibility(View.VISIBLE);
                    // layDetail is an optional binding and can be null, hence the check.
                    if(holder.layDetail != null) {
                        holder.layDetail.setVisibility(View.VISIBLE);
                    }
                    break;
                case ClubV9:
                case SSB:
                case CG:
                    holder.layExpand.setVisibility(View.VISIBLE);
                    // Parlay items show divider2 above the leg list and hide divider1. Single
                    // items show divider1 together with the bet result and bet type rows.
                    if (detailObject.getParlayInfo() != null) {
                        holder.divider1.setVisibility(View.GONE);
                        holder.divider2.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.divider1.setVisibility(View.VISIBLE);
                        holder.divider2.setVisibility(View.GONE);
                        holder.layBetResult.setVisibility(View.VISIBLE);
                        holder.layBetType.setVisibility(View.VISIBLE);
                    }
                    if(holder.layDetail != null){
                        holder.layDetail.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        else {
            holder.layTitle.setSelected(false);
            holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_collapse);
            holder.imgCotroller.setImageResource(R.mipmap.ic_expand);
            // layExpand is an optional binding, so it is checked before use.
            if(holder.layExpand != null){
                holder.layExpand.setVisibility(View.GONE);
            }
            // EBet hides divider1 and the result and type rows, and ClubV9, SSB and CG also hide
            // divider2. Lotto and VirtualSports rely on hiding layExpand alone.
            switch (mDetailType){
                case EBet:
                    holder.divider1.setVisibility(View.GONE);
                    holder.layBetResult.setVisibility(View.GONE);
                    holder.layBetType.setVisibility(View.GONE);
                    break;
                case ClubV9:
                case SSB:
                case CG:
                    holder.layBetResult.setVisibility(View.GONE);
                    holder.layBetType.setVisibility(View.GONE);
                    holder.divider1.setVisibility(View.GONE);
                    holder.divider2.setVisibility(View.GONE);
                    break;
            }
        }

        // Every bind sets a new listener that replaces the one from the holder's previous item.
        // The captured holder and detailObject therefore always match what the row shows.
        holder.imgCotroller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle direction comes from the current visibility of layExpand. setExpand
                // records the result on the item, so the next bind restores it.
                if (holder.layExpand.getVisibility() == View.VISIBLE) {
                    detailObject.setExpand(false);
                    holder.imgCotroller.setImageResource(R.mipmap.ic_expand);
                    if (holder.layTitle != null) {
                        holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_collapse);
                    }
                    // In this handler only EBet, ClubV9, SSB and CG adjust dividers and rows.
                    switch (mDetailType){
                        case EBet:
                            holder.divider1.setVisibility(View.GONE);
                            holder.layBetResult.setVisibility(View.GONE);
                            holder.layBetType.setVisibility(View.GONE);
                            break;
                        case ClubV9:
                        case SSB:
                        case CG:
                            holder.divider1.setVisibility(View.GONE);
                            holder.divider2.setVisibility(View.GONE);
                            break;
                    }
                    holder.layExpand.setVisibility(View.GONE);
                } else {
                    detailObject.setExpand(true);
                    holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_expand);

                    holder.imgCotroller.setImageResource(R.mipmap.ic_collapse);
                    holder.layExpand.setVisibility(View.VISIBLE);
                    switch (mDetailType){
                        case EBet:
                            holder.divider1.setVisibility(View.VISIBLE);
                            holder.layBetResult.setVisibility(View.VISIBLE);
                            holder.layBetType.setVisibility(View.VISIBLE);
                            break;
                        case ClubV9:
                        case SSB:
                        case CG:
                            // Parlay items hide the result and type rows and show divider2. Single
                            // items show divider1 with those rows, matching the expanded state set
                            // during binding.
                            if(detailObject.getParlayInfo() != null){
                                holder.divider1.setVisibility(View.GONE);
                                holder.divider2.setVisibility(View.VISIBLE);
                                holder.layBetResult.setVisibility(View.GONE);
                                holder.layBetType.setVisibility(View.GONE);
                            }
                            else{
                                holder.divider1.setVisibility(View.VISIBLE);
                                holder.divider2.setVisibility(View.GONE);
                                holder.layBetResult.setVisibility(View.VISIBLE);
                                holder.layBetType.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * One holder serves every category's row layout. The binding class in this package fills these
     * package-private fields by id and leaves null any field whose view the inflated layout lacks.
     * Code must therefore touch only fields the current category's layout provides, or check them
     * for null first.
     */
    public static class DetailViewHolder extends BaseHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.layTitle)
        RelativeLayout layTitle;
        @BindView(R.id.imgCotroller)
        ImageView imgCotroller;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtIdTitle)
        TextView txtIdTitle;
        @BindView(R.id.txtBetParlayID)
        TextView txtBetParlayID;
        @BindView(R.id.txtStake)
        TextView txtStake;
        @BindView(R.id.divider1)
        View divider1;
        @BindView(R.id.txtWinLoss)
        TextView txtWinLoss;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.divider2)
        View divider2;
        @BindView(R.id.layParlayDetail)
        LinearLayout layParlayDetail;
        @BindView(R.id.layDetail)
        LinearLayout layDetail;
        @BindView(R.id.layExpand)
        LinearLayout layExpand;
        @BindView(R.id.txtBetType)
        TextView txtBetType;
        @BindView(R.id.txtResult)
        TextView txtResult;
        @BindView(R.id.layBetType)
        LinearLayout layBetType;
        @BindView(R.id.layBetResult)
        LinearLayout layBetResult;

        public DetailViewHolder(View view) {
            super(view);
        }
    }

}
