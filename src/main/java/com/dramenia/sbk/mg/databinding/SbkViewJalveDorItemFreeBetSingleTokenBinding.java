/*
 * Gives direct references to the five views of the single free bet token row: the select text,
 * token name, divider, amount and info button. inflate takes only the children the layout adds to
 * the parent as roots. The constructor finds the views among those roots by the ids in viewIds and
 * casts each slot to its field. No variables or observed fields exist, so the binding hooks all do
 * nothing.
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
 * Binding of layout/sbk_view_bet_slip_item_free_bet_single_token, a merge layout: its views become children of the bet slip's single free bet token row.
 * It has no variables to bind.
 */
public class SbkViewJalveDorItemFreeBetSingleTokenBinding extends ViewDataBinding {

    /**
     * Ids to slots 0 to 4. The slot numbers are the indexes the private constructor casts, and the
     * 5 passed to mapBindings is the array size.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.selectToken, 0);
        viewIds.put(R.id.tokenName, 1);
        viewIds.put(R.id.divider, 2);
        viewIds.put(R.id.amount, 3);
        viewIds.put(R.id.btnInfo, 4);
    }

    public final TextView selectToken;
    public final TextView tokenName;
    public final View divider;
    public final TextView amount;
    public final TextView btnInfo;

    public SbkViewJalveDorItemFreeBetSingleTokenBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        // Builds the slot array first so the final fields can be set from it. A view not found
        // under the roots leaves its field null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, null, viewIds));
    }

    private SbkViewJalveDorItemFreeBetSingleTokenBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0], the first view the layout added, is the binding's root, and 0 observable
        // fields are registered.
        super(bindingComponent, roots[0], 0);
        selectToken = (TextView) bindings[0];
        tokenName = (TextView) bindings[1];
        divider = (View) bindings[2];
        amount = (TextView) bindings[3];
        btnInfo = (TextView) bindings[4];
    }

    /** Inflates the merge layout into {@code parent} (a merge layout is always attached) and binds the views it added. */
    public static SbkViewJalveDorItemFreeBetSingleTokenBinding inflate(LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The layout's views are appended after the current children. For example, 4 existing
        // children and 5 new ones give roots = children 4 to 8.
        int first = parent.getChildCount();
        inflater.inflate(R.layout.sbk_view_bet_slip_item_free_bet_single_token, parent, true);
        View[] roots = new View[parent.getChildCount() - first];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(first + i);
        }
        return new SbkViewJalveDorItemFreeBetSingleTokenBinding(null, roots);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised, so this returns false for every call.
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
