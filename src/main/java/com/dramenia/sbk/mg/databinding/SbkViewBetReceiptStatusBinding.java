/*
 * Binds the status text, bet id text and progress image that a merge layout adds to its parent.
 * inflate counts the parent's children first, inflates into the parent, and copies the newly
 * appended children into an array; mapBindings then searches those views for the three ids, and
 * the first appended view becomes the root. With nothing to bind or observe, every binding
 * override returns a constant or does nothing.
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
 * Binding of layout/sbk_view_bet_receipt_status, a merge layout: its views become children of the bet receipt's status header.
 * It has no variables to bind.
 */
public class SbkViewBetReceiptStatusBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvStatus, 0);
        viewIds.put(R.id.tvBetId, 1);
        // A view with this id that is not an ImageView would fail the cast in the constructor with
        // ClassCastException.
        viewIds.put(R.id.ivProgress, 2);
    }

    public final TextView tvStatus;
    public final TextView tvBetId;
    public final ImageView ivProgress;

    public SbkViewBetReceiptStatusBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, viewIds));
    }

    private SbkViewBetReceiptStatusBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0);
        tvStatus = (TextView) bindings[0];
        tvBetId = (TextView) bindings[1];
        ivProgress = (ImageView) bindings[2];
    }

    /** Inflates the merge layout into {@code parent} (a merge layout is always attached) and binds the views it added. */
    public static SbkViewBetReceiptStatusBinding inflate(LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The count is taken before inflating so the new views can be told apart from children
        // already in the parent.
        int first = parent.getChildCount();
            inflater.inflate(R.layout.sbk_view_bet_receipt_status, parent, true);
            View[] roots = new View[parent.getChildCount() - first];
            for (int i = 0; i < roots.length; i++) {
                roots[i] = parent.getChildAt(first + i);
            }
            return new SbkViewBetReceiptStatusBinding(null, roots);
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }

        /**
         * Empty because no expression depends on data, so there is never anything to schedule.
         */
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
