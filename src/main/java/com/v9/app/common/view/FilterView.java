/*
 * Hosts a horizontal RecyclerView of filter items inside a NestedScrollableHost, styled by a
 * TabType read from XML attributes. The constructor builds the host and list in code and pins the
 * host to all four parent edges. submitFilters maps caller data to FilterItem rows, replaces both
 * the items list and the adapter contents, and installs a click listener over the new rows.
 * onMeasure then splits the available width evenly across the current rows and asks the adapter to
 * rebind them.
 */
package com.v9.app.common.view;

import android.view.ViewGroup;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;


import androidx.core.content.ContextCompat;

import com.selvenia.v9.R;

import app.ui.input.FilterItem;
import app.ui.input.FilterData;
import app.ui.input.TabType;

import java.util.ArrayList;
import java.util.List;

import app.util.Views;

import app.binding.StyleAttrs;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.xwray.groupie.GroupieAdapter;

import kotlin.jvm.functions.Function1;

import androidx.constraintlayout.widget.ConstraintSet;

import app.ui.input.FilterClickListener;

public class FilterView extends ConstraintLayout {
    public GroupieAdapter adapter;
    public TabType chipStyle;
    public final boolean fillWidth;
    /**
     * Null when the XML dimension is absent; otherwise passed unchanged to every FilterItem.
     */
    public final Float fixedItemWidth;
    /**
     * Stays 0 for the Tab style, where no divider is added, so onMeasure subtracts no spacing
     * then.
     */
    public int itemSpacing;
    /**
     * Holds the same rows submitFilters gives the adapter, and onMeasure reads it to size them.
     */
    public final ArrayList items;
    public final int startPadding;
    public RecyclerView recyclerView;
    public NestedScrollableHost scrollHost;
    public static final int ZERO = 0;

    public FilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.adapter = new GroupieAdapter();
        this.items = new ArrayList();
        this.chipStyle = TabType.Chip;
        this.startPadding = Views.dpToPx(15);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleAttrs.cardAttrs, 0, 0);
        TabType tabType2;
        try {
            TabType[] values = TabType.values();
            // Attribute 2 is an ordinal into TabType; a missing attribute reads as -1, and -1 or
            // any out-of-range value gives null, which falls back to Chip.
            tabType2 = kotlin.collections.ArraysKt.getOrNull(values, obtainStyledAttributes.getInt(2, -1));
            if (tabType2 == null) {
                tabType2 = TabType.Chip;
            }
            this.chipStyle = tabType2;
            this.fillWidth = obtainStyledAttributes.getBoolean(1, false);
            Float valueOf = obtainStyledAttributes.getDimension(0, -1f);
            Float width = valueOf;
            // -1 marks an unset dimension
            if (valueOf.floatValue() == -1.0f) {
                width = null;
            }
            this.fixedItemWidth = width;
        } finally {
            obtainStyledAttributes.recycle();
        }
        NestedScrollableHost host = new NestedScrollableHost(getContext());
        this.scrollHost = host;
        host.setId(View.generateViewId());
        // A 0 by 0 ConstraintLayout size means match-constraint, so the host takes its size from
        // the four connections made at the end.
        host.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        addView(host);
        RecyclerView recycler = new RecyclerView(getContext(), null);
        this.recyclerView = recycler;
        recycler.setId(getId() + 3);
        ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recycler.setItemAnimator(null);
        recycler.setLayoutParams(constraintLayoutParams);
        // The start padding with clipToPadding off lets the first item start 15 dp in yet scroll
        // under the padding.
        recycler.setPadding(startPadding, 0, 0, 0);
        recycler.setClipToPadding(false);
        getContext();
        // The list scrolls sideways inside the scroll host.
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        TabType equalChip = TabType.EqualChip;
        // Chip and EqualChip add a divider decoration and set itemSpacing to 10 dp and 5 dp
        // respectively, which onMeasure subtracts once per item.
        if (tabType2 == TabType.Chip || tabType2 == equalChip) {
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), 0);
            Drawable drawable;
            if (tabType2 == equalChip) {
                this.itemSpacing = Views.dpToPx(5);
                Context context2 = getContext();
                drawable = ContextCompat.getDrawable(context2, R.drawable.divider_5dp);
                if (drawable != null) {
                    divider.setDrawable(drawable);
                }
            } else {
                this.itemSpacing = Views.dpToPx(10);
                Context context3 = getContext();
                drawable = ContextCompat.getDrawable(context3, R.drawable.divider_10dp);
                if (drawable != null) {
                    divider.setDrawable(drawable);
                }
            }
            recycler.addItemDecoration(divider);
        }
        if (tabType2 == TabType.Tab || tabType2 == equalChip) {
            // OVER_SCROLL_NEVER turns off the edge glow for Tab and EqualChip styles.
            recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        recycler.setAdapter(this.adapter);
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(this);
        NestedScrollableHost scrollHost = this.scrollHost;
        if (scrollHost != null) {
            // ConstraintSet sides 6, 3, 4 and 7 are START, TOP, BOTTOM and END, and target 0 is
            // the parent, so the host is attached to every parent edge.
            constraints.connect(scrollHost.getId(), 6, 0, 6);
            constraints.connect(scrollHost.getId(), 3, 0, 3);
            constraints.connect(scrollHost.getId(), 4, 0, 4);
            constraints.connect(scrollHost.getId(), 7, 0, 7);
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                scrollHost.addView(recyclerView);
                constraints.applyTo(this);
            }
        }
    }

    /**
     * newFilterKeys turns each source element into FilterData; the source element itself is kept
     * in its FilterItem, and callback is handed to the click listener.
     */
    public static void submitFilters(FilterView view, List filterData, List newCount, Function1 newFilterKeys, boolean newPosition, boolean showAllCounts, Function1 callback, int defaultsMask) {
        // Set bits in defaultsMask mark arguments that take their default values
        if ((defaultsMask & 2) != 0) {
            newCount = EmptyList.INSTANCE;
        }
        if ((defaultsMask & 8) != 0) {
            newPosition = false;
        }
        if ((defaultsMask & 16) != 0) {
            showAllCounts = false;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filterData, 10));
        int index = 0;
        for (Object next : filterData) {
            int i10 = index + 1;
            FilterData filterData2 = (FilterData) newFilterKeys.invoke(next);
            Integer num = filterData2.count;
            if (num == null) {
                // A count given in FilterData wins; otherwise the newCount entry at the same index
                // is used, or null when newCount is shorter. Example: counts [3, 0] give the
                // second row 0, which is then hidden unless showAllCounts is set.
                if (newCount != null) {
                    num = (Integer) CollectionsKt.getOrNull(newCount, index);
                } else {
                    num = null;
                }
            }
            // Zero or negative counts are hidden unless showAllCounts is true; null counts are always hidden.
            FilterItem item = new FilterItem(filterData2.id, filterData2.titleRes != 0 ? view.getContext().getString(filterData2.titleRes) : filterData2.title, filterData2.subtitle, filterData2.icon, filterData2.isSelected, num != null && (num.intValue() > 0 || showAllCounts) ? num : null, newPosition, filterData2.tag, view.chipStyle, view.fixedItemWidth, next);
            arrayList.add(item);
            index = i10;
        }
        // Rows are replaced, not merged, so each call fully defines the list; an empty filterData
        // leaves it empty.
        view.items.clear();
        view.items.addAll(arrayList);
        view.adapter.clear();
        view.adapter.addAll(arrayList);
        // A new listener is built on every call so it refers to the current rows.
        view.adapter.setOnItemClickListener(new FilterClickListener(view, arrayList, callback));
    }

    public final GroupieAdapter getAdapter() {
        return this.adapter;
    }

    public final RecyclerView getRecyclerview() {
        return this.recyclerView;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int itemWidth;
        if (this.items.size() == 0) {
            itemWidth = 0;
        } else {
            // Example: 1080 px measured width, no padding, a 45 px startPadding, 30 px itemSpacing
            // and 4 items give (1080 - 45 - 120) / 4 = 228 px each, the integer division dropping
            // the remainder.
            itemWidth = ((((getMeasuredWidth() - getPaddingStart()) - getPaddingEnd()) - this.startPadding) - (this.items.size() * this.itemSpacing)) / this.items.size();
        }
        for (Object next : this.items) {
            ((FilterItem) next).itemWidth = itemWidth;
        }
        // Every row is rebound after each measure pass so its view picks up the new width.
        this.adapter.notifyItemRangeChanged(0, this.items.size());
    }

    public final void setAdapter(GroupieAdapter participateGameAdapter) {
        // The new adapter is attached at once, but the rows and click listener are not moved to
        // it; submitFilters must be called again to fill it.
        this.adapter = participateGameAdapter;
        this.recyclerView.setAdapter(participateGameAdapter);
    }
}
