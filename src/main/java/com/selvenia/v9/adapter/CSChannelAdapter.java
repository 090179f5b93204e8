/*
 * Lists contact-us channels in a RecyclerView and skips the first two entries of the data. Each
 * row shows an icon, looked up by name among the mipmap resources, and a title. Row index and data
 * index differ by two in both directions: binding reads position + 2, and clicks report position +
 * 2 to the listener, so the listener always receives the data index.
 */
package com.selvenia.v9.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.model.ContactUsInfoObject;
import com.selvenia.v9.tool.Utility;

import java.util.Collection;

public class CSChannelAdapter extends BaseAdapter<ContactUsInfoObject, CSChannelAdapter.ViewHolder> {

    private Context mContext;

    public CSChannelAdapter(Context mContext, IOnItemClick iOnItemClick) {
        super(iOnItemClick);
        this.mContext = mContext;
    }

    @Override
    public void setContent(Collection<ContactUsInfoObject> content) {
        super.setContent(content);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_contact_us_channel, parent, false);

        // The base adapter's click listener is handed to each new holder, which wires it to the
        // row's root view.
        return new ViewHolder(view, getIOnItemClick());
    }

    @Override
    public int getItemCount() {
        // Rows are offset by two, so a list of 5 entries shows 3 rows; fewer than two entries
        // gives no rows.
        return Math.max(0, getData().size() - 2);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row 0 shows data entry 2 and row 2 shows entry 4, so the first two entries are never
        // bound.
        ContactUsInfoObject obj = getData().get(position + 2);

        // A row with an empty icon name shows no image.
        if(!obj.getIcon().isEmpty()) {
            // The icon string is treated as a resource name and resolved in the mipmap type each
            // time a row is bound.
            int dripResID = Utility.getResourceIDByName(mContext, "mipmap", obj.getIcon());
            holder.imgIcon.setImageResource(dripResID);
        } else {
            holder.imgIcon.setImageDrawable(null);
        }

        holder.txtChannel.setText(obj.getTitle());
    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.imgIcon)
        ImageView imgIcon;

        @BindView(R.id.txtChannel)
        TextView txtChannel;

        ViewHolder(View itemView, IOnItemClick iOnItemClick) {
            super(itemView);

            itemView.setOnClickListener(v -> {
                // Adds the offset back so the listener gets the data index; tapping row 1 reports
                // 3.
                iOnItemClick.onItemClick(getAdapterPosition()+2);
            });
        }
    }
}
