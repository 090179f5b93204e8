/*
 * Lays out a horizontal, scrollable row of tabs and tracks which one is selected. The constructor
 * reads the tab type from styled attributes and builds a RecyclerView inside a
 * NestedScrollableHost pinned to all four edges. Subclasses fill the adapter and the tabs list.
 * selectTab marks one TabItem as selected, rebinds the row, and reports a change of selection
 * through onTabClicked.
 */
package app.ui.input;

import android.view.ViewGroup;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.NestedScrollableHost;

import app.binding.StyleAttrs;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class TabBarLayout extends ConstraintLayout {
    public final com.xwray.groupie.GroupieAdapter adapter;
    public kotlin.jvm.functions.Function2 onTabClicked;
    public RecyclerView recyclerView;
    public NestedScrollableHost scrollHost;
    /**
     * Starts at -1, so the first selectTab call, for any position, counts as a change and reaches
     * the listener.
     */
    public int selectedIndex;
    public TabType tabType;
    /**
     * Holds TabItems in adapter order. selectTab matches their index here against the adapter
     * position, so the two must stay in the same order.
     */
    public final ArrayList tabs;
    public static final int DEFAULT_STATE = 0;

    public TabBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.adapter = new com.xwray.groupie.GroupieAdapter();
        this.tabs = new ArrayList();
        this.selectedIndex = -1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        TabType tabType = TabType.Tab;
        this.tabType = tabType;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleAttrs.cardAttrs, 0, 0);
        try {
            // Attribute index 2 picks the type by ordinal. A missing attribute reads 0, and a
            // value with no matching constant gives null, which keeps the Tab default.
            TabType storedType = kotlin.collections.ArraysKt.getOrNull(TabType.values(), obtainStyledAttributes.getInt(2, 0));
            if (storedType != null) {
                tabType = storedType;
            }
            this.tabType = tabType;
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            obtainStyledAttributes.recycle();
        }
        Context hostContext = getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostContext, "context");
        NestedScrollableHost nestedScrollableHost = new NestedScrollableHost(hostContext);
        this.scrollHost = nestedScrollableHost;
        nestedScrollableHost.setId(View.generateViewId());
        // A 0 by 0 size means match-constraint, so the host's size comes from the four connections
        // made below.
        nestedScrollableHost.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        addView(nestedScrollableHost);
        RecyclerView recyclerView = new RecyclerView(getContext(), null);
        this.recyclerView = recyclerView;
        recyclerView.setId(View.generateViewId());
        recyclerView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, the full-row rebinds after each selection run without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this.adapter);
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // The clone is taken after the host is added so the set includes it. Sides 6, 3, 4 and 7
        // are ConstraintSet START, TOP, BOTTOM and END, each tied to the parent (0).
        constraintSet.clone(this);
        NestedScrollableHost host = this.scrollHost;
        if (host != null) {
            constraintSet.connect(host.getId(), 6, 0, 6);
            constraintSet.connect(host.getId(), 3, 0, 3);
            constraintSet.connect(host.getId(), 4, 0, 4);
            constraintSet.connect(host.getId(), 7, 0, 7);
            RecyclerView list = this.recyclerView;
            if (list != null) {
                // The list goes into the host, and the constraints are applied only when both
                // views exist.
                host.addView(list);
                constraintSet.applyTo(this);
            }
        }
    }

    public final void selectTab(int position) {
        com.xwray.groupie.GroupieAdapter tabAdapter = this.adapter;
        com.xwray.groupie.Item item = tabAdapter.getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "adapter.getItem(position)");
        ArrayList tabList = this.tabs;
        Iterator it = tabList.iterator();
        int index = 0;
        // Exactly one tab ends up selected, the one at position; a position past the list leaves
        // none selected.
        while (it.hasNext()) {
            Object tab = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((TabItem) tab).selected = index == position;
            index = nextIndex;
        }
        // Every row is rebound so each picks up its new selected flag.
        tabAdapter.notifyItemRangeChanged(0, tabList.size());
        // Selecting the current tab again refreshes the row but does not call the listener.
        if (this.selectedIndex == position) {
            return;
        }
        this.selectedIndex = position;
        TabItem tabItem = item instanceof TabItem ? (TabItem) item : null;
        if (tabItem != null) {
            kotlin.jvm.functions.Function2 listener = this.onTabClicked;
            if (listener != null) {
                // The listener gets the tab's adapter position and its underlying item.
                listener.invoke(Integer.valueOf(tabAdapter.getAdapterPosition(tabItem)), tabItem.item);
            }
        }
    }

    public final kotlin.jvm.functions.Function2 getOnTabClicked() {
        return this.onTabClicked;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.tabs.size() != 0) {
            int tabWidth = ((getMeasuredWidth() - getPaddingStart()) - getPaddingEnd()) / this.tabs.size();
        }
        Iterator it = this.tabs.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object tab = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((TabItem) tab).getClass();
            index = nextIndex;
        }
        // Every measure pass asks the adapter to rebind all tab rows.
        this.adapter.notifyItemRangeChanged(0, this.tabs.size());
    }

    public final void setOnTabClicked(kotlin.jvm.functions.Function2 onTabClicked) {
        this.onTabClicked = onTabClicked;
    }
}
