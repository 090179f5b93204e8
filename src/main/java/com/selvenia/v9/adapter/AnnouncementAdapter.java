/*
 * Keeps its own copy of the announcement rows and feeds a ListView with it. setDatas swaps the
 * copy and notifies the list. getView draws each row's content into the platform's one-line text
 * layout, reusing a recycled row when the list offers one.
 */
package com.selvenia.v9.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvenia.v9.model.AnnouncementObject;

import java.util.ArrayList;
import java.util.List;

/** The announcement page's list: one row with the text of each announcement. */
public class AnnouncementAdapter extends android.widget.BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<AnnouncementObject> mDatas = new ArrayList<>();

    public AnnouncementAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /** Replaces the rows; a null list leaves the page empty. */
    public void setDatas(List<AnnouncementObject> datas) {
        // The rows are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the page until setDatas runs again.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public AnnouncementObject getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id holds only until the rows are replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getContent());
        return view;
    }
}
