/*
 * Adapts a list of statement entries to statement rows, using view holders. Content setters record
 * two types: mInfoType decides the row layout through getItemViewType and onCreateViewHolder, and
 * mDetailType decides how onBindViewHolder fills titles, colours and click handling. Dummy entries
 * added by setSLOTSummaryContent and setNBGSummaryCount act as product headers whose titles read
 * the per-product counters, so those counters should be set before the rows bind. An empty list
 * still yields one row with a null item, which gets the no-data layout. Each entry's expand state
 * is kept on the entry object, so a recycled holder is redrawn to match it.
 */
package com.selvenia.v9.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity.ActivityType;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.bean.ProductBean.Product;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.fragment.statement.BettingContentFragment.BettingInfoType;
import com.selvenia.v9.fragment.statement.BettingContentFragment.BettingType;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.DummyBetDetilObject;
import com.selvenia.v9.model.IStatementObject;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.view.StatementHolder;

import java.util.Collection;
import java.util.List;

public class StatementAdapter extends BaseAdapter<IStatementObject, StatementHolder> {

    /**
     * Used for date formatting and currency lookups; colours and strings come from the holder's
     * own context instead.
     */
    private Context mContext;

    /**
     * Counts shown in the product header titles of dummy rows; each stays zero until its setter is
     * called.
     */
    private int mTCCount;
    private int mKenoCount;
    private int mLucky28Count;
    private int mP3Count;
    private int mLucky5Count;
    private int mSevenStarCount;
    private int mILottoCount;
    private int mSEACount;
    private int mSuperLotteryCount;
    private int mOtherCount;
    private int mAgileCount;

    public StatementAdapter(Context context, IOnItemClick onItemClick) {
        super(onItemClick);
        mContext = context;
    }

    /**
     * mDetailType starts as NoData, while mInfoType is assigned only by the content setters.
     */
    private BettingInfoType mDetailType = BettingInfoType.NoData;
    private BettingInfoType mInfoType;

    /**
     * When this is Unsettle, the win/loss text of every date-summary row uses the positive colour
     * whatever its sign.
     */
    private BettingType mSelectType = BettingType.Unsettle;

    public void setStatementType(BettingType selectType) {
        mSelectType = selectType;
    }

    /**
     * Both types are set to the same value, so rows use the layout of that type and are filled by
     * the same type's rules.
     */
    public void setContent(Collection<IStatementObject> list, BettingInfoType type) {
        mInfoType = type;
        mDetailType = type;
        super.setContent(list);
    }

    /**
     * The layout is always the date-summary one, while the passed type still decides titles and
     * whether the game count is clickable.
     */
    public void setDateSummaryContent(Collection<IStatementObject> list, BettingInfoType type) {
        mInfoType = BettingInfoType.DateSummary;
        mDetailType = type;
        super.setContent(list);
    }
    
    public void setAgeilSummaryCount(int count) {
        mAgileCount = count;
    }

    public void setOtherSummaryCount(int count) {
        mOtherCount = count;
    }
    /**
     * Appends rather than replaces: a dummy header entry carrying the product, then the list, so
     * repeated calls build one grouped section per product. A null list leaves the data untouched
     * but still switches both types and refreshes.
     */
    public void setSLOTSummaryContent(List<IStatementObject> list, Product p) {
        if (list != null) {
            DummyBetDetilObject object =new  DummyBetDetilObject();
            object.setProduct(p);
            getData().add(object);
            getData().addAll(list);
        }
        mDetailType = BettingInfoType.Slot;
        mInfoType = BettingInfoType.DateSummary;
        notifyDataSetChanged();
    }
    
    public void setLottoSummaryCount(int count) {
        mILottoCount = count;
    }
    
    public void setKenoSummaryCount(int count) {
        mKenoCount = count;
    }

    public void setLucky28SummaryCount(int count) {
        mLucky28Count = count;
    }
    
    public void setP3SummaryCount(int count) {
        mP3Count = count;
    }

    public void setTCSummaryCount(int count) {
        mTCCount = count;
    }

    public void setLucky5SummaryCount(int count) {
        mLucky5Count = count;
    }

    public void setSevenStarSummaryCount(int count) {
        mSevenStarCount = count;
    }
    
    public void setSEASummaryCount(int count)
    {
    	mSEACount=count;
    }
    public void setSuperLotterySummaryCount(int count)
    {
    	mSuperLotteryCount=count;
    }
    /**
     * Same appending pattern as setSLOTSummaryContent, but with detail type Lotto, which makes the
     * game count clickable and picks lottery titles.
     */
    public void setNBGSummaryCount(List<IStatementObject> list, Product p) {
        if (list != null) {
            DummyBetDetilObject object =new  DummyBetDetilObject();
            object.setProduct(p);
            getData().add(object);
            getData().addAll(list);
        }
        mDetailType = BettingInfoType.Lotto;
        mInfoType = BettingInfoType.DateSummary;
        notifyDataSetChanged();
    }

    @Override
    public StatementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        // viewType comes from getItemViewType, so it maps back to a BettingInfoType; any type
        // besides the four listed leaves convertView null when the holder is built.
        BettingInfoType type = BettingInfoType.valueOf(viewType);
        switch (type) {
            case NoData:
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_statement_no_data, parent, false);
                break;
            case Summary:
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_statement_summary, parent, false);
                break;
            // Header is the view type getItemViewType returns for dummy entries.
            case Header:
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_lotto_header, parent, false);
                break;
            case DateSummary:
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_statement_date_summary, parent, false);
                break;
        }
        return new StatementHolder(convertView, getIOnItemClick());
    }

    @Override
    public void onBindViewHolder(final StatementHolder holder, int position) {
        // getItem returns null only for the single placeholder row of an empty list, handled in
        // the else branch below.
        final IStatementObject object = getItem(position);
        final Context ctx = holder.itemView.getContext();

        if (object != null) {
            switch (mInfoType) {
                case Summary:
                    // Only the last row shows the top divider line.
                    if (position == getItemCount() - 1) {
                        holder.lineTop.setVisibility(View.VISIBLE);
                    } else {
                        holder.lineTop.setVisibility(View.GONE);
                    }
                    holder.title.setText(object.transactionTypeDisplay());
                    holder.desp.setText(Utility.getBalanceFormat(object.debit()));
                    holder.desp2.setText(Utility.getBalanceFormat(object.credit()));
                    holder.amount.setText(Utility.getBalanceFormat(object.total()));
                    // On API 23 and later the getColor overload taking a theme (null here) is
                    // used; older versions use the one-argument form. Both pick summary_1 for a
                    // total of zero or more and summary_2 below zero, so a total of 0 is shown in
                    // summary_1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (object.total() >= 0) {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_1, null));
                        } else {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_2, null));
                        }
                    } else {
                        if (object.total() >= 0) {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_1));
                        } else {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_2));
                        }
                    }
                    break;
                case DateSummary:
                	// Dummy entries are product headers; their title embeds the matching counter,
                	// and only for Lotto or Slot detail types, leaving other headers untitled.
                	if (object.isDummy())
                	{
                		if (mDetailType == BettingInfoType.Lotto || mDetailType == BettingInfoType.Slot) {
                            switch (object.getProduct()) {
                                case ILLOTO:
                                    holder.title.setText(ctx.getString(R.string.statement_lotto_count,mILottoCount));
                                    break;
                                case KENO:
                                    holder.title.setText(ctx.getString(R.string.statement_keno_count,mKenoCount));
                                    break;
                                case LUCKY28:
                                    holder.title.setText(ctx.getString(R.string.statement_lucky28_count,mLucky28Count));
                                    break;
                                case P3:
                                    holder.title.setText(ctx.getString(R.string.statement_p3_count,mP3Count));
                                    break;
                                case LUCKY5:
                                	holder.title.setText(ctx.getString(R.string.statement_lucky5_count,mLucky5Count));
                                    break;
                                case SEVENSTAR:
                                	holder.title.setText(ctx.getString(R.string.statement_sevenstar_count,mSevenStarCount));
                                    break;
                                case SEA:
                                	holder.title.setText(ctx.getString(R.string.statement_sea_count,mSEACount));
                                    break;
                                case SUPER_LOTTERY:
                                	holder.title.setText(ctx.getString(R.string.statement_super_lottery_count,mSuperLotteryCount));
                                    break;
                                case TC:
                                	holder.title.setText(ctx.getString(R.string.statement_tc_count,mTCCount));
                                    break;
                                case MGS:
                                    holder.title.setText(ctx.getString(R.string.statement_other_summary, mOtherCount));
                                    break;
                                case AGILES_SLOT:
                                    holder.title.setText(ctx.getString(R.string.statement_agile_summary, mAgileCount));
                                break;
                            }
                        }
                	} else {
	                    // Real entries get a title chosen by the detail type: slot and similar
	                    // products ask the entry for its own title, virtual sports use a fixed
	                    // string, and lottery entries use a string per product.
	                    switch (mDetailType) {
                     	case Slot:
	                	case ClubV9:
	                	case SSB:
	                	case EBet:
	                	case CG:
	                		holder.title.setText(object.getDateSummaryTitle(mDetailType));
	                		break;
	                	case VirtualSports:
	                		holder.title.setText(ctx.getString(R.string.statement_vs_summary));
	                		break;
	                	case Lotto:
	                        switch (object.getProduct()) {
	                            case ILLOTO:
	                                holder.title.setText(ctx.getString(R.string.statement_lotto_summary));
	                                break;
	                            case KENO:
	                                holder.title.setText(ctx.getString(R.string.statement_keno_summary));
	                                break;
	                            case LUCKY28:
	                                holder.title.setText(ctx.getString(R.string.statement_lucky28_summary));
	                                break;
	                            case P3:
	                                holder.title.setText(ctx.getString(R.string.statement_p3_summary));
	                                break;
	                            case LUCKY5:
	                            	holder.title.setText(ctx.getString(R.string.statement_lucky5_summary));
	                                break;
	                            case SEVENSTAR:
	                            	holder.title.setText(ctx.getString(R.string.statement_sevenstar_summary));
	                                break;
	                            case SEA:
	                            	holder.title.setText(ctx.getString(R.string.statement_sea_summary));
	                                break;
	                            case SUPER_LOTTERY:
	                            	holder.title.setText(ctx.getString(R.string.statement_super_lottery_summary));
	                                break;
	                            case TC:
	                            	holder.title.setText(ctx.getString(R.string.statement_tc_summary));
	                                break;
	                        }
	                	}
                    	// The same formatted date goes into two views; the expand state later
                    	// decides which of layDate and layDetail is visible.
                    	holder.date.setText(Utility.converStatementDateToSimpleFormat(mContext, object.getDate()));
                        holder.detailDate.setText(Utility.converStatementDateToSimpleFormat(mContext, object.getDate()));

                        // The game count doubles as a link: outside Slot it is coloured and
                        // underlined, and the click listener set below opens the detail screen.
                        holder.subject.setText(object.getGameCount() + "");
                        
                        if (mDetailType != BettingInfoType.Slot) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                holder.subject.setTextColor(ctx.getResources().getColor(R.color.statement_summary_count_2, null));
                            } else {
                                holder.subject.setTextColor(ctx.getResources().getColor(R.color.statement_summary_count_2));
                            }
                            holder.subject.setPaintFlags(holder.subject.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
                        }
                        
                        // Both amounts are formatted with the currency code held by DataManager
                        // for this context.
                        holder.desp2.setText(Utility.getBalanceFormat(object.getValue(), DataManager.getInstance().getCurrencyCode(mContext)));
                        holder.amount.setText(Utility.getBalanceFormat(object.getWagerAmount(), DataManager.getInstance().getCurrencyCode(mContext)));
                        int resColor;
                        // Colour rule, for example: settled value 15 gives positive, -12.5 gives
                        // negative and exactly 0 gives summary_4; while unsettled, -12.5 still
                        // gives positive.
                        if (mSelectType == BettingType.Unsettle || object.getValue() > 0d) {
                            resColor = R.color.statement_positive;
                        } else {
                            if (object.getValue() < 0d) {
                                resColor = R.color.statement_negative;
                            } else {
                                resColor = R.color.statement_summary_4;
                            }
                        }
                        // desp shows getDesp2 text coloured by the sign rule above, while desp2
                        // shows the formatted value.
                        holder.desp.setText(object.getDesp2());
                        APIHelper.setColor(holder.desp, resColor);
                        // The listener captures this row's entry and the current detail type, so
                        // the detail screen receives the entry itself plus the product value under
                        // fixed extra keys.
                        if (mDetailType != BettingInfoType.Slot) {
                            holder.subject.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(ctx, SimpleActivity.class);
                                    // activity_type tells SimpleActivity to show the statement
                                    // detail screen.
                                    intent.putExtra("activity_type", ActivityType.STATEMENT_DETAIL.getValue());
                                    intent.putExtra("KEY_STATEMENT_DETAIL", object);
                                    intent.putExtra("key_statement_product", mDetailType.getValue());
                                    ctx.startActivity(intent);
                                }
                            });
                        }
                	}
                	
                    break;
            }
            // Summary detail type and header entries have no expandable part, so binding ends
            // here.
            if (mDetailType == BettingInfoType.Summary || object.isDummy()) {
                return;
            }

            // The expand state is read from the entry, not the holder, so a reused holder shows
            // each entry as the user left it. layDetail and layDate are null-checked because some
            // layouts may lack them.
            if (object.isExpand()) {
                holder.layTitle.setSelected(false);
                holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_expand);
                // Expanded rows show the collapse icon with the detail section visible and the
                // date line hidden.
                holder.imgCotroller.setImageResource(R.mipmap.ic_collapse);
                if (holder.layDetail != null)
                    holder.layDetail.setVisibility(View.VISIBLE);
                if (holder.layDate != null)
                    holder.layDate.setVisibility(View.GONE);
            } else {
                // Collapsed rows with a date line keep their current background; only layouts
                // without layDate switch to the collapse background.
                holder.layTitle.setSelected(false);
                holder.imgCotroller.setImageResource(R.mipmap.ic_expand);
                if (holder.layDetail != null)
                    holder.layDetail.setVisibility(View.GONE);
                if (holder.layDate != null)
                    holder.layDate.setVisibility(View.VISIBLE);
                else
                    holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_collapse);
            }

            // The toggle treats layDetail's visibility as the current state, flips the views
            // directly and writes the new state back to the entry so later binds agree.
            holder.imgCotroller.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (holder.layDetail.getVisibility() == View.VISIBLE) {
                        holder.layDetail.setVisibility(View.GONE);
                        holder.imgCotroller.setImageResource(R.mipmap.ic_expand);
                        object.setExpand(false);
                        // With a date line the title keeps the expanded background even when
                        // collapsed; without one it switches to the collapse background.
                        if (holder.layDate != null) {
                            holder.layDate.setVisibility(View.VISIBLE);
                            holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_expand);
                        } else {
                            holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_collapse);
                        }
                    } else {
                        // The entry is marked expanded before the views change, so a rebind
                        // triggered meanwhile already sees the new state.
                        object.setExpand(true);
                        holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_expand);
                        holder.layDetail.setVisibility(View.VISIBLE);
                        holder.imgCotroller.setImageResource(R.mipmap.ic_collapse);
                        if (holder.layDate != null)
                            holder.layDate.setVisibility(View.GONE);

                    }
                }
            });
        } else {
            // Builds a totals row on the last position from all entries; the title is a fixed
            // Total string.
            if (mDetailType == BettingInfoType.Summary && getData().size() != 0) {
                if (position == getItemCount() - 1) {
                    holder.title.setText(ctx.getString(R.string.statement_title_Total));
                    holder.lineTop.setVisibility(View.VISIBLE);
                    // Debit and credit are summed over every entry, and the amount is credit minus
                    // debit; for example debit 30 and credit 50 give 20 in summary_1, while debit
                    // 50 and credit 30 give -20 in summary_2.
                    double debit = 0;
                    double credit = 0;
                    for (int i = 0; i < getData().size(); i++) {
                        debit += getData().get(i).debit();
                        credit += getData().get(i).credit();
                    }

                    holder.desp.setText(Utility.getBalanceFormat(debit));
                    holder.desp2.setText(Utility.getBalanceFormat(credit));
                    holder.amount.setText(Utility.getBalanceFormat(credit - debit));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (credit - debit >= 0) {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_1, null));
                        } else {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_2, null));
                        }
                    } else {
                        if (credit - debit >= 0) {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_1));
                        } else {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_2));
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list maps to NoData, matching the single placeholder row that getItemCount
        // reports.
        if (getData().size() == 0) {
            return BettingInfoType.NoData.getValue();
        }
        // Header entries get the header layout whatever mInfoType is; every other entry uses
        // mInfoType.
        if (getData().get(position).isDummy()) {
            return BettingInfoType.Header.getValue();
        }
        return mInfoType.getValue();
    }

    @Override
    public void onViewRecycled(StatementHolder holder) {
        // The holder's hideCollapse runs before the base class recycling.
        holder.hideCollapse();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the no-data layout is shown instead of a blank
        // list.
        if (getData().size() == 0) {
            return 1;
        }
        return getData().size();
    }

    @Override
    protected IStatementObject getItem(int position) {
        // Null marks the placeholder row for onBindViewHolder.
        if (getData().size() == 0) {
            return null;
        }
        return getData().get(position);
    }
}
