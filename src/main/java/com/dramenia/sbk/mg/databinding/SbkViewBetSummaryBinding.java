/*
 * Binds the ten views of a summary merge layout, eight text views and two dividers. inflate
 * snapshots the parent's child count, inflates into the parent and gathers the appended children;
 * the constructor lets mapBindings find the ten ids across them, casts each slot to its field and
 * treats the first appended child as root. The binding holds no data, so its update methods are
 * constant no-ops.
 */
package com.dramenia.sbk.mg.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramenia.sbk.mg.R;

/**
 * Binding of layout/sbk_view_bet_summary, a merge layout: its views become children of the bet summary panel.
 * It has no variables to bind.
 */
public class SbkViewBetSummaryBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots run 0 to 9 with no root slot, matching the size 10 passed to mapBindings and the
        // casts in the constructor; adding an id needs all three changed together.
        viewIds.put(R.id.tvTotalBets, 0);
        viewIds.put(R.id.divider, 1);
        viewIds.put(R.id.tvWagerCount, 2);
        viewIds.put(R.id.tvTotalBetAmount, 3);
        viewIds.put(R.id.tvFreeBetCount, 4);
        viewIds.put(R.id.dividerFreeBet, 5);
        viewIds.put(R.id.tvFreeBets, 6);
        viewIds.put(R.id.tvFreeBetAmount, 7);
        viewIds.put(R.id.tvEstWinnings, 8);
        viewIds.put(R.id.tvWinningAmount, 9);
    }

    public final TextView tvTotalBets;
    public final View divider;
    public final TextView tvWagerCount;
    public final TextView tvTotalBetAmount;
    public final TextView tvFreeBetCount;
    public final View dividerFreeBet;
    public final TextView tvFreeBets;
    public final TextView tvFreeBetAmount;
    public final TextView tvEstWinnings;
    public final TextView tvWinningAmount;

    public SbkViewBetSummaryBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, null, viewIds));
    }

    private SbkViewBetSummaryBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The root passed to the base class is the first appended view, not the parent itself.
        super(bindingComponent, roots[0], 0);
        tvTotalBets = (TextView) bindings[0];
        divider = (View) bindings[1];
        tvWagerCount = (TextView) bindings[2];
        tvTotalBetAmount = (TextView) bindings[3];
        tvFreeBetCount = (TextView) bindings[4];
        dividerFreeBet = (View) bindings[5];
        tvFreeBets = (TextView) bindings[6];
        tvFreeBetAmount = (TextView) bindings[7];
        tvEstWinnings = (TextView) bindings[8];
        tvWinningAmount = (TextView) bindings[9];
    }

    /** Inflates the merge layout into {@code parent} (a merge layout is always attached) and binds the views it added. */
    public static SbkViewBetSummaryBinding inflate(LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        int first = parent.getChildCount();
        inflater.inflate(R.layout.sbk_view_bet_summary, parent, true);
        // Example: a parent with 0 children gaining 3 top-level views gives roots of length 3,
        // indices 0 to 2.
        View[] roots = new View[parent.getChildCount() - first];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(first + i);
        }
        return new SbkViewBetSummaryBinding(null, roots);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, as no state in this binding ever becomes dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
