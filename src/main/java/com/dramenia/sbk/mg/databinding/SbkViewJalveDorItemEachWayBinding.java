/*
 * Binds the each-way merge layout's checkbox image, each-way text and place-info text. inflate
 * records the parent's child count, inflates into the parent, and collects the children that
 * inflation appended; the constructor finds the three ids inside them and roots the binding at the
 * first. No values are bound, so the update methods do nothing or return fixed results.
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
 * Binding of layout/sbk_view_bet_slip_item_each_way, a merge layout: its views become children of the bet slip line's each-way row.
 * It has no variables to bind.
 */
public class SbkViewJalveDorItemEachWayBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // checkbox is mapped as an ImageView, so the layout must give this id to an image view or
        // the constructor's cast fails.
        viewIds.put(R.id.checkbox, 0);
        viewIds.put(R.id.tvEachWay, 1);
        viewIds.put(R.id.tvPlaceInfo, 2);
    }

    public final ImageView checkbox;
    public final TextView tvEachWay;
    public final TextView tvPlaceInfo;

    public SbkViewJalveDorItemEachWayBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, viewIds));
    }

    private SbkViewJalveDorItemEachWayBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0);
        checkbox = (ImageView) bindings[0];
        tvEachWay = (TextView) bindings[1];
        tvPlaceInfo = (TextView) bindings[2];
    }

    /** Inflates the merge layout into {@code parent} (a merge layout is always attached) and binds the views it added. */
    public static SbkViewJalveDorItemEachWayBinding inflate(LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        int first = parent.getChildCount();
            // Attachment is forced because LayoutInflater only inflates a merge layout into a
            // parent with attachToRoot set to true.
            inflater.inflate(R.layout.sbk_view_bet_slip_item_each_way, parent, true);
            // Example: 4 children before and 6 after gives roots of length 2 holding children 4
            // and 5.
            View[] roots = new View[parent.getChildCount() - first];
            for (int i = 0; i < roots.length; i++) {
                roots[i] = parent.getChildAt(first + i);
            }
            return new SbkViewJalveDorItemEachWayBinding(null, roots);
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
         * Fixed at false since nothing here is ever marked dirty.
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
