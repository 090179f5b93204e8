/*
 * Holds the views of one statement row, looked up by id once when the holder is made, so the
 * adapter can fill them without searching again. A view that the row's layout lacks stays null, so
 * every use must check it, as hideCollapse does. A click listener is attached only when one is
 * given, and it reports the row's adapter position.
 */
package com.selvenia.v9.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.statement.IOnItemClick;

/**
 * A row of a transaction statement (deposit, adjustment, promotion, summary or no-data row); views the row's layout lacks stay null. A tap on the row goes to the item listener.
 */
public class TransactionHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView desp;
    public final TextView desp2;
    public final TextView amount;
    public final TextView date;
    public final TextView detail;
    public final TextView name;
    public final TextView type;
    public final ImageView imgCotroller;
    public final View btnaction;
    public final View details;
    public final View layDate;
    public final View layDetail;
    public final View layTitle;
    public final View lineTop;

    /**
     * With a null onItemClick no handler is set, and a tap on the row does nothing here.
     */
    public TransactionHolder(View itemView, final IOnItemClick onItemClick) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        desp = itemView.findViewById(R.id.desp);
        desp2 = itemView.findViewById(R.id.desp2);
        amount = itemView.findViewById(R.id.amount);
        date = itemView.findViewById(R.id.date);
        detail = itemView.findViewById(R.id.detail);
        name = itemView.findViewById(R.id.name);
        type = itemView.findViewById(R.id.type);
        imgCotroller = itemView.findViewById(R.id.imgCotroller);
        btnaction = itemView.findViewById(R.id.btnaction);
        details = itemView.findViewById(R.id.details);
        layDate = itemView.findViewById(R.id.layDate);
        layDetail = itemView.findViewById(R.id.layDetail);
        layTitle = itemView.findViewById(R.id.layTitle);
        lineTop = itemView.findViewById(R.id.lineTop);

        if (onItemClick != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the holder is built,
                    // because a recycled holder shows other rows. It can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed or before
                    // layout, so the listener must check for it.
                    onItemClick.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /** Folds the row's detail part away (as a new row shows it). */
    public void hideCollapse() {
        // Each step checks for null because only some row layouts carry these views. The date line
        // comes back while the detail is folded.
        if (layDetail != null) layDetail.setVisibility(View.GONE);
        if (imgCotroller != null) imgCotroller.setImageResource(R.mipmap.ic_expand);
        if (layDate != null) layDate.setVisibility(View.VISIBLE);
    }
}
