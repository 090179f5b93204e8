/*
 * Spinner adapter over a list of objects in which the last element serves as a hint. The count
 * leaves that element out of the dropdown, but getView can still be asked for it and shows its
 * text. Row text is the element's toString in black, both in the closed spinner and in the
 * dropdown.
 */
package com.selvenia.v9.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ObjectSpinnerAdapter<T> extends ArrayAdapter<T> {

    private Context mContext;
    private List<T> mDatas;

    public ObjectSpinnerAdapter(Context context, int textViewResourceId, List<T> objects) {
        super(context, textViewResourceId, objects);
        this.mContext = context;
        // Keeps the caller's list, so adding to that list later changes the count and the texts
        // shown.
        this.mDatas = objects;
    }

    @Override
    public int getCount() {
        // With 4 objects only 3 rows are listed, and index 3 is the hint. An empty list gives 0.
        return Math.max(mDatas.size()-1, 0);
    }

    @Override
    public T getItem(int position) {
        // Reads the caller's list directly, so asking for the hint index still returns the hint.
        return mDatas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        TextView txt = (TextView) super.getView(position, convertView, parent);
        txt.setTextColor(Color.BLACK);
        //here set hint text
        if (position == getCount()) {
            view = txt;
            txt.setText("");
            txt.setText(mDatas.get(position).toString());
        } else {
            view = txt;
            txt.setText(mDatas.get(position).toString());
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView txt = (TextView) view;
        txt.setTextColor(Color.BLACK);
        txt.setText(mDatas.get(position).toString());
        return view;
    }
}
