// Stands in for Groupie's GroupieViewHolder (com.github.lisawray.groupie is not served by Maven Central): the holder of one list row.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    public GroupieViewHolder(View rootView) {
        super(rootView);
    }
}
