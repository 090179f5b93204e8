package com.selvenia.v9.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Extends {@link ArrayAdapter} to display a hint when the
 * spinner is shown
 */
public class SpinnerAdapter<T> extends ArrayAdapter<T> {

    // Hide last item from list which will be used as hint
    @Override
    public int getCount() {
        // The adapter stores the hint as its last element, so the visible count is one less. An
        // empty adapter reports zero.
        return Math.max(super.getCount() - 1, 0);
    }

    public SpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    public SpinnerAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    // When the hidden last item is the selection, show it as a hint instead of as text
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // getCount() equals the index of the hidden hint, so this matches only when the hint is
        // the current selection.
        if (position == getCount()) {
            ((TextView) view.findViewById(android.R.id.text1)).setText("");
            ((TextView) view.findViewById(android.R.id.text1)).setHint((CharSequence)getItem(getCount()));
        }
        return view;
    }
}
