/*
 * Shows transaction items as expandable cards in a list, using the promotion-detail layout and
 * status text. onCreateViewHolder inflates the layout chosen by the detail type, and
 * onBindViewHolder fills the bound views from the item at a position: description, date converted
 * to the user's time zone, currency-prefixed amounts, a status label and a remark. Each item
 * object carries its own expanded flag. Binding restores the card's look from that flag, and the
 * arrow's click handler flips it, so the state survives view recycling.
 */
package com.selvenia.v9.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.fragment.statement.TransactionContentFragment;
import com.selvenia.v9.model.DataManager;

import java.util.Collection;

public class TransactionDetailAdapter extends BaseAdapter<TransactionAdapter.ITransactionObject, TransactionDetailAdapter.DetailViewHolder> {
    /**
     * Holds the views of one card; its binding class fills these fields from the item view, and a
     * field stays null when the layout lacks that id.
     */
    public static class DetailViewHolder extends BaseHolder {
        @BindView(R.id.imgCotroller)
        ImageView imgCotroller;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.layTitle)
        RelativeLayout layTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtBetParlayID)
        TextView txtBetParlayID;
        @BindView(R.id.txtStake)
        TextView txtStake;
        @BindView(R.id.divider1)
        View divider1;
        @BindView(R.id.txtWinLoss)
        TextView txtWinLoss;
        @BindView(R.id.txtBetType)
        TextView txtBetType;
        @BindView(R.id.txtResult)
        TextView txtResult;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.divider2)
        View divider2;
        @BindView(R.id.txtIdTitle)
        TextView txtIdTitle;
        @BindView(R.id.layParlayDetail)
        LinearLayout layParlayDetail;
        @BindView(R.id.layExpand)
        LinearLayout layExpand;
        @BindView(R.id.layDetail)
        LinearLayout layDetail;
        @BindView(R.id.layBetResult)
        LinearLayout layBetResult;
        @BindView(R.id.layBetType)
        LinearLayout layBetType;
        @BindView(R.id.txtAdj)
        TextView txtAdj;
        @BindView(R.id.txtBonus)
        TextView txtBonus;
        @BindView(R.id.txtRemark)
        TextView txtRemark;
        @BindView(R.id.txtCurrentBonus)
        TextView txtCurrentBonus;

        public DetailViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Context mContext;
    /**
     * The constructor overwrites this default with its argument; the switches below act only on
     * PromotionDetail.
     */
    private TransactionContentFragment.TransactionType mDetailType = TransactionContentFragment.TransactionType.PromotionDetail;

    public TransactionDetailAdapter(Context context, TransactionContentFragment.TransactionType type, IOnItemClick item) {
        super(item);
        this.mContext = context;
        this.mDetailType = type;
    }

    @Override
    public void setContent(Collection<TransactionAdapter.ITransactionObject> content) {
        super.setContent(content);
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // Only PromotionDetail has a layout here; inflating with attachToRoot false takes layout
        // params from parent but leaves adding the view to the list itself.
        switch (mDetailType) {
            case PromotionDetail:
                v = LayoutInflater.from(parent.getContext())
                          .inflate(R.layout.view_item_statement_promotion_detail, parent, false);
                break;
        }
        return new DetailViewHolder(v);
    }

    /**
     * Maps a status code to a label from a string array chosen by whether the new promotion mode
     * is on. The code is reduced modulo the expected array size, e.g. status 7 gives 7 % 5 = 2 in
     * new mode and 7 % 6 = 1 otherwise, so a non-negative code always picks an entry of a five- or
     * six-entry list. Other detail types get an empty string.
     */
    private String getStatusMsg(int status) {
        switch (mDetailType) {
            case PromotionDetail:
                if (DataManager.getInstance().isNewPromotionOn()) {
                    String[] arr = mContext.getResources()
                                           .getStringArray(R.array.statement_new_promotion_detail_status);
                    return arr[status % 5];
                } else {
                    String[] arr = mContext.getResources()
                                           .getStringArray(R.array.statement_promotion_status);
                    return arr[status % 6];
                }
        }
        return "";
    }

    @Override
    public void onBindViewHolder(final DetailViewHolder holder, int position) {
        final TransactionAdapter.ITransactionObject object = getItem(position);
        if (object != null) {
            switch (mDetailType) {
                case PromotionDetail:
                    holder.title.setText(object.getDesp());
                    // A missing date shows N/A; otherwise the timestamp is parsed with the
                    // yyyy-MM-dd'T'HH:mm:ss pattern and reformatted with the profile date-time
                    // format in the user's zone.
                    if (object.getDate() != null) {
                        holder.txtDate.setText(APIHelper.formatToUserTimeZone(mContext,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                mContext.getString(R.string.profile_detail_datetime_format),
                                object.getDate()));
                    } else {
                        holder.txtDate.setText("N/A");
                    }
                    // Amounts are shown as the currency code, a space, then the value's string
                    // form, e.g. a code of EUR and 10.5 give "EUR 10.5"; the same form is used for
                    // the total and the credit below.
                    holder.txtAdj.setText(DataManager.getInstance().getCurrencyCode(mContext)
                                                  + " " + object.getAmount());
                    holder.txtBonus.setText(DataManager.getInstance().getCurrencyCode(mContext)
                                                    + " " + object.total());
                    holder.txtStatus.setText(getStatusMsg(object.getStatus()));

                    holder.txtRemark.setText(object.getDesp2());
                    holder.txtCurrentBonus.setText(DataManager.getInstance()
                                                           .getCurrencyCode(mContext) + " "
                                                           + object
                                                           .credit());

                    break;
            }
        }

        // Sets the card's look from the item's flag on every bind, because a recycled holder keeps
        // whatever look the previous item left.
        if (object.isExpand()) {
            holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_expand);
            holder.imgCotroller.setImageResource(R.mipmap.ic_collapse);
            if (holder.layDetail != null) {
                holder.layDetail.setVisibility(View.VISIBLE);
            }
        } else {
            holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_collapse);
            holder.layTitle.setSelected(true);
            holder.imgCotroller.setImageResource(R.mipmap.ic_expand);
            if (holder.layDetail != null) {
                holder.layDetail.setVisibility(View.GONE);
            }
        }

        // The listener captures this holder and item; each click writes the new state back into
        // the item, so the next bind shows the same state. The current visibility of layDetail
        // decides whether the click collapses or expands.
        holder.imgCotroller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.layDetail.getVisibility() == View.VISIBLE) {
                    object.setExpand(false);
                    holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_collapse);
                    holder.imgCotroller.setImageResource(R.mipmap.ic_expand);
                    holder.layDetail.setVisibility(View.GONE);
                } else {
                    holder.layTitle.setSelected(false);
                    object.setExpand(true);
                    holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_expand);
                    holder.imgCotroller.setImageResource(R.mipmap.ic_collapse);
                    holder.layDetail.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
