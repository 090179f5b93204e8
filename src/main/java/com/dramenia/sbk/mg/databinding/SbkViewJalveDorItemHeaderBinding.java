/*
 * Gives direct references to the bet slip line header's views: header text, price boosts text,
 * error dot and action button. inflate records the parent's child count, adds the layout's views
 * and keeps the newly added children as roots. The constructor maps those views by id into slots
 * and casts each slot to its field. There are no variables or observed fields, so the rebind hooks
 * are no-ops.
 */
package com.dramenia.sbk.mg.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramenia.sbk.mg.R;

/**
 * Binding of layout/sbk_view_bet_slip_item_header, a merge layout: its views become children of the bet slip line's header.
 * It has no variables to bind.
 */
public class SbkViewJalveDorItemHeaderBinding extends ViewDataBinding {

    /**
     * Each id's slot is the index cast in the private constructor. Slot 3 is the highest, so
     * mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvHeader, 0);
        viewIds.put(R.id.tvPriceBoosts, 1);
        viewIds.put(R.id.ivErrorDot, 2);
        viewIds.put(R.id.btnAction, 3);
    }

    public final TextView tvHeader;
    public final TextView tvPriceBoosts;
    public final ImageView ivErrorDot;
    public final ImageView btnAction;

    public SbkViewJalveDorItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        // The slot array must exist before the final fields are assigned, so it is built here and
        // passed on. Missing ids leave null fields.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, viewIds));
    }

    private SbkViewJalveDorItemHeaderBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The header's first added view is used as the root. The 0 means no fields are observed,
        // matching onFieldChange returning false.
        super(bindingComponent, roots[0], 0);
        tvHeader = (TextView) bindings[0];
        tvPriceBoosts = (TextView) bindings[1];
        ivErrorDot = (ImageView) bindings[2];
        btnAction = (ImageView) bindings[3];
    }

    /** Inflates the merge layout into {@code parent} (a merge layout is always attached) and binds the views it added. */
    public static SbkViewJalveDorItemHeaderBinding inflate(LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Counting first isolates the views this call adds. For example, 1 child before and 4
        // after gives roots of length 3, holding children 1 to 3.
        int first = parent.getChildCount();
            inflater.inflate(R.layout.sbk_view_bet_slip_item_header, parent, true);
            View[] roots = new View[parent.getChildCount() - first];
            for (int i = 0; i < roots.length; i++) {
                roots[i] = parent.getChildAt(first + i);
            }
            return new SbkViewJalveDorItemHeaderBinding(null, roots);
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // Every variable id is refused with false.
            return false;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
