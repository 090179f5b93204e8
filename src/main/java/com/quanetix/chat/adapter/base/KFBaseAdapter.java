package com.quanetix.chat.adapter.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the KF SDK's list adapters: one row per item of {@code list}; subclasses make the rows.
 */
public abstract class KFBaseAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> list;

    public KFBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
