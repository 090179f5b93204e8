package com.evdedex.infra.ui.view.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the messaging SDK's message list: says what its copy action copies and sets its
 * accessibility description.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** @return the row's text for the copy action, or null when it has none */
    public abstract String getTextToCopy();

    public abstract void updateContentDescription();
}
