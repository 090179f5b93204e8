package com.v9.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A row of tabs, one per item (the fixtures screen shows its schedule stages with it). Tapping a tab
 * selects it and reports the item through onTabSelected; tapping the selected tab does nothing.
 */
public class V9GroupTabView extends LinearLayout {

    /** The tab selected when items are set. */
    public static final int DEFAULT_INDEX = 0;

    private final List<Object> tabs = new ArrayList<>();
    private Object selectedTab;
    private Function1<Object, ?> onTabSelected;

    public V9GroupTabView(Context context) {
        this(context, null);
    }

    public V9GroupTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows one tab per item and selects the one at {@link #DEFAULT_INDEX}; with notify, the
     * listener hears of that first selection too.
     */
    public void setItems(List<?> items, boolean notify) {
        tabs.clear();
        tabs.addAll(items);
        removeAllViews();
        for (Object item : items) {
            V9TextView tab = new V9TextView(getContext());
            tab.setText(String.valueOf(item));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                if (item != selectedTab) {
                    select(item, true);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        selectedTab = null;
        if (tabs.size() > DEFAULT_INDEX) {
            select(tabs.get(DEFAULT_INDEX), notify);
        }
    }

    /** Selects {@code item}'s tab; the listener is told when {@code notify}. */
    public void select(Object item, boolean notify) {
        selectedTab = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(tabs.get(i) == item);
        }
        if (notify && onTabSelected != null) {
            onTabSelected.invoke(item);
        }
    }

    public List<Object> getTabs() {
        return tabs;
    }

    public Object getSelectedTab() {
        return selectedTab;
    }

    public Function1<Object, ?> getOnTabSelected() {
        return onTabSelected;
    }

    public void setOnTabSelected(Function1<Object, ?> listener) {
        onTabSelected = listener;
    }
}
