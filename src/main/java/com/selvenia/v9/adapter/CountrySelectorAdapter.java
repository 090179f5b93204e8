/*
 * Shows a list of countries to choose from, each row with a flag, the country name and a
 * background. The background's selected state marks the row whose code equals the code passed to
 * the constructor. Clicks report the adapter position, which is also the data index because rows
 * map one to one onto entries.
 */
package com.selvenia.v9.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.model.CountryObject;

import java.util.Collection;

public class CountrySelectorAdapter extends BaseAdapter<CountryObject, CountrySelectorAdapter.ViewHolder> {

    /**
     * The only constructor overwrites this default with the caller's code; if that code is null,
     * no row matches.
     */
    private String mCountryCode = "-";

    public CountrySelectorAdapter(IOnItemClick iOnItemClick, String countryCode) {
        super(iOnItemClick);
        mCountryCode = countryCode;
    }

    @Override
    public void setContent(Collection<CountryObject> content) {
        super.setContent(content);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_country_selector, parent, false);

        return new ViewHolder(view, getIOnItemClick());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountryObject obj = getData().get(position);

        // Codes are compared exactly and case matters, so a stored code "kh" would not select the
        // "KH" row.
        boolean bSelected = obj.getCountryCode().equals(mCountryCode);

        if (bSelected) {
            holder.layBG.setSelected(true);
        } else {
            holder.layBG.setSelected(false);
        }

        // Only KH, TH and VN get a flag here; for any other code this method does not set the
        // image.
        switch (obj.getCountryCode()) {
            case "KH":
                holder.imgCountryFlag.setImageResource(R.mipmap.register_kh);
                break;
            case "TH":
                holder.imgCountryFlag.setImageResource(R.mipmap.register_th);
                break;
            case "VN":
                holder.imgCountryFlag.setImageResource(R.mipmap.register_vn);
                break;
        }

        holder.txtCountryNnme.setText(obj.getCountry());
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0, so ids cannot tell rows apart.
        return 0;
    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.imgCountryFlag)
        ImageView imgCountryFlag;
        @BindView(R.id.txtCountryNnme)
        TextView txtCountryNnme;
        @BindView(R.id.layBG)
        LinearLayout layBG;

        ViewHolder(View itemView, IOnItemClick iOnItemClick) {
            super(itemView);

            itemView.setOnClickListener(v -> iOnItemClick.onItemClick(getAdapterPosition()));
        }
    }
}
