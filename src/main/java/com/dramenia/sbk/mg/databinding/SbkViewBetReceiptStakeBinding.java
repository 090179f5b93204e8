/*
 * Binds the stake label, stake amount, to-win label and to-win amount texts of a merge layout that
 * has no root view. inflate records the parent's child count, inflates the layout straight into
 * the parent and collects the children that follow the recorded count; the constructor maps the
 * four ids across those views and makes the first one the binding root. Rebinding and variables
 * are not used, so the overrides are fixed no-ops.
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
 * Binding of layout/sbk_view_bet_receipt_stake, a merge layout: its views become children of the bet receipt's stake row.
 * It has no variables to bind.
 */
public class SbkViewBetReceiptStakeBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Ids map to slots 0 to 3 of the array mapBindings returns, in the same order the
        // constructor reads them into fields.
        viewIds.put(R.id.tvStakeLabel, 0);
        viewIds.put(R.id.tvStake, 1);
        viewIds.put(R.id.tvToWinLabel, 2);
        viewIds.put(R.id.tvToWin, 3);
    }

    public final TextView tvStakeLabel;
    public final TextView tvStake;
    public final TextView tvToWinLabel;
    public final TextView tvToWin;

    public SbkViewBetReceiptStakeBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, viewIds));
    }

    private SbkViewBetReceiptStakeBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] must exist: if the layout added no children, this index throws
        // ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0);
        tvStakeLabel = (TextView) bindings[0];
        tvStake = (TextView) bindings[1];
        tvToWinLabel = (TextView) bindings[2];
        tvToWin = (TextView) bindings[3];
    }

    /** Inflates the merge layout into {@code parent} (a merge layout is always attached) and binds the views it added. */
    public static SbkViewBetReceiptStakeBinding inflate(LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        int first = parent.getChildCount();
            inflater.inflate(R.layout.sbk_view_bet_receipt_stake, parent, true);
            // Example: the parent held 1 child and inflation added 4, so roots has length 4 and
            // takes children 1 to 4.
            View[] roots = new View[parent.getChildCount() - first];
            for (int i = 0; i < roots.length; i++) {
                roots[i] = parent.getChildAt(first + i);
            }
            return new SbkViewBetReceiptStakeBinding(null, roots);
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

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
