/*
 * Hosts a card-style list: the constructor inflates the layout into this frame, onAttachedToWindow
 * gives the RecyclerView a linear layout and the shared Groupie adapter, and setItems swaps the
 * adapter's contents and click handler. The click listener lasts only while the view is attached,
 * because detaching removes it.
 */
package com.v9.app.common.view.v9picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Views;
import com.selvenia.v9.R;

import java.util.List;

import app.databinding2.CardRecyclerBinding;

import app.binding.ItemSelectionCallback;

import com.xwray.groupie.GroupieAdapter;

import kotlin.jvm.functions.Function1;

public final class V9PickerView
extends FrameLayout {
    public final GroupieAdapter adapter = new GroupieAdapter();
    public final CardRecyclerBinding binding;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Replaces every item rather than appending to them. With a null callback, any listener set
     * earlier stays in place.
     */
    public final void setItems(List itemList, Function1 callback) {
        this.adapter.clear();
        this.adapter.addAll(itemList);
        if (callback != null) {
            this.adapter.setOnItemClickListener(new ItemSelectionCallback(callback));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Dropping the listener releases the callback on detach. A later attach does not restore
        // it; only another setItems call with a callback does.
        this.adapter.setOnItemClickListener(null);
        super.onDetachedFromWindow();
    }

    public V9PickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.v9_picker_view, this, true);
        this.binding = (CardRecyclerBinding)viewDataBinding;
    }

    @Override
    public final void onAttachedToWindow() {
        RecyclerView recyclerView;
        super.onAttachedToWindow();
        CardRecyclerBinding v9PickerViewBinding = this.binding;
        // Runs on every attach, so the layout manager and adapter are set again each time the view
        // re-enters a window.
        if (v9PickerViewBinding != null && (recyclerView = v9PickerViewBinding.rvList) != null) {
            Context context2 = recyclerView.getContext();
            Views.useLinearLayout(recyclerView, context2);
            recyclerView.setAdapter(this.adapter);
        }
    }
}
