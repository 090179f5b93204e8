package com.v9.app.common.view.stickyrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The lobby product list's vertical layout manager, typed by the adapter it lays out. The product
 * pages' rows (Groupie sections) declare no sticky header, so the list scrolls as a plain vertical
 * list.
 */
public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter> extends LinearLayoutManager {

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }
}
