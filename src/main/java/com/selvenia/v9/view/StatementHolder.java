package com.selvenia.v9.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.statement.IOnItemClick;

/**
 * A row of a betting statement (summary, lotto header, date summary or no-data row); views the row's layout lacks stay null. A tap on the row goes to the item listener.
 */
public class StatementHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView desp;
    public final TextView desp2;
    public final TextView amount;
    public final TextView date;
    public final TextView detailDate;
    public final TextView subject;
    public final ImageView imgCotroller;
    public final View layDate;
    public final View layDetail;
    public final View layTitle;
    public final View lineTop;

    public StatementHolder(View itemView, final IOnItemClick onItemClick) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        desp = itemView.findViewById(R.id.desp);
        desp2 = itemView.findViewById(R.id.desp2);
        amount = itemView.findViewById(R.id.amount);
        date = itemView.findViewById(R.id.date);
        detailDate = itemView.findViewById(R.id.detailDate);
        subject = itemView.findViewById(R.id.subject);
        imgCotroller = itemView.findViewById(R.id.imgCotroller);
        layDate = itemView.findViewById(R.id.layDate);
        layDetail = itemView.findViewById(R.id.layDetail);
        layTitle = itemView.findViewById(R.id.layTitle);
        lineTop = itemView.findViewById(R.id.lineTop);

        if (onItemClick != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /** Folds the row's detail part away (as a new row shows it). */
    public void hideCollapse() {
        if (layDetail != null) layDetail.setVisibility(View.GONE);
        if (imgCotroller != null) imgCotroller.setImageResource(R.mipmap.ic_expand);
        if (layDate != null) layDate.setVisibility(View.VISIBLE);
    }
}
