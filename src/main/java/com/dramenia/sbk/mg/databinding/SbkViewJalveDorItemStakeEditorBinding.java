/*
 * Gives direct references to the ten views of a bet slip line's stake editor, among them the stake
 * input, progress image, count, max bet and max stake texts, and the to-win and to-place amounts.
 * inflate appends the layout's views to the parent and passes just the new children as roots. The
 * constructor has mapBindings find each id from viewIds under those roots and casts the result
 * into the matching field. No variables or observed fields exist, so the binding hooks do nothing.
 */
package com.dramenia.sbk.mg.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramenia.sbk.mg.R;

/**
 * Binding of layout/sbk_view_bet_slip_item_stake_editor, a merge layout: its views become children of the bet slip line's stake editor.
 * It has no variables to bind.
 */
public class SbkViewJalveDorItemStakeEditorBinding extends ViewDataBinding {

    /**
     * Slots 0 to 9, one per view. The order here must match the casts in the private constructor,
     * and 10 must cover the highest slot.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.bgEditStake, 0);
        viewIds.put(R.id.editStake, 1);
        viewIds.put(R.id.ivProgress, 2);
        viewIds.put(R.id.tvCount, 3);
        viewIds.put(R.id.tvMaxBet, 4);
        viewIds.put(R.id.tvMaxStakeAmount, 5);
        viewIds.put(R.id.tvSetMaxStake, 6);
        viewIds.put(R.id.tvToWinText, 7);
        viewIds.put(R.id.tvToWinAmount, 8);
        viewIds.put(R.id.tvToPlaceAmount, 9);
    }

    public final View bgEditStake;
    public final EditText editStake;
    public final ImageView ivProgress;
    public final TextView tvCount;
    public final TextView tvMaxBet;
    public final TextView tvMaxStakeAmount;
    public final TextView tvSetMaxStake;
    public final TextView tvToWinText;
    public final TextView tvToWinAmount;
    public final TextView tvToPlaceAmount;

    public SbkViewJalveDorItemStakeEditorBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        // The slot array is built before the private constructor so the final fields can be set
        // from it. A view absent from the roots leaves a null field.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, null, viewIds));
    }

    private SbkViewJalveDorItemStakeEditorBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first view the layout added is the binding's root, and 0 observable fields are
        // tracked.
        super(bindingComponent, roots[0], 0);
        bgEditStake = (View) bindings[0];
        editStake = (EditText) bindings[1];
        ivProgress = (ImageView) bindings[2];
        tvCount = (TextView) bindings[3];
        tvMaxBet = (TextView) bindings[4];
        tvMaxStakeAmount = (TextView) bindings[5];
        tvSetMaxStake = (TextView) bindings[6];
        tvToWinText = (TextView) bindings[7];
        tvToWinAmount = (TextView) bindings[8];
        tvToPlaceAmount = (TextView) bindings[9];
    }

    /** Inflates the merge layout into {@code parent} (a merge layout is always attached) and binds the views it added. */
    public static SbkViewJalveDorItemStakeEditorBinding inflate(LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The layout's views go after the existing children. For example, with 3 children before
        // and 10 after, roots holds children 3 to 9.
        int first = parent.getChildCount();
            inflater.inflate(R.layout.sbk_view_bet_slip_item_stake_editor, parent, true);
            View[] roots = new View[parent.getChildCount() - first];
            for (int i = 0; i < roots.length; i++) {
                roots[i] = parent.getChildAt(first + i);
            }
            return new SbkViewJalveDorItemStakeEditorBinding(null, roots);
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // No variable id is known, so false comes back for each one.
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
            // No dirty state is kept, so pending bindings are always reported as none.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
