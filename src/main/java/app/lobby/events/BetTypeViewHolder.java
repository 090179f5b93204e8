/*
 * Holds a row of a BetSectionAdapter whose only view is the bet type text, found once at
 * construction and kept together with its owning adapter.
 */
package app.lobby.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

public final class BetTypeViewHolder extends RecyclerView.ViewHolder {

    public final BetSectionAdapter adapter;

    public final TextView betTypeText;

    public BetTypeViewHolder(BetSectionAdapter betSectionAdapter, View view) {
        super(view);
        this.adapter = betSectionAdapter;
        View viewFindViewById = view.findViewById(R.id.tvBetType);
        this.betTypeText = (TextView) viewFindViewById;
    }
}
