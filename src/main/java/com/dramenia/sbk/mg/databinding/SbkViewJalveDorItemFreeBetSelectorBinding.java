/*
 * Gives direct references to the four views of the free bet selector: the single-token,
 * multiple-token and remove-token widgets and a progress image. inflate appends the layout's views
 * to the parent and collects just those new children as roots. The public constructor then has
 * mapBindings search the roots for the ids in viewIds, and the private one casts each slot to its
 * field. Every binding hook is empty or returns false, because there is nothing to observe or
 * push.
 */
package com.dramenia.sbk.mg.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramenia.sbk.mg.jalvedor.widget.JalveDorItemFreeBetMultipleTokens;
import com.dramenia.sbk.mg.jalvedor.widget.JalveDorItemFreeBetRemoveToken;
import com.dramenia.sbk.mg.jalvedor.widget.JalveDorItemFreeBetSingleToken;
import com.dramenia.sbk.mg.R;

/**
 * Binding of layout/sbk_view_bet_slip_item_free_bet_selector, a merge layout: its views become children of the bet slip line's free bet area.
 * It has no variables to bind.
 */
public class SbkViewJalveDorItemFreeBetSelectorBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. The slots 0 to 3 must
     * match the indexes the private constructor reads, and the count 4 passed to mapBindings must
     * cover the highest slot.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.singleToken, 0);
        viewIds.put(R.id.multipleTokens, 1);
        viewIds.put(R.id.removeToken, 2);
        viewIds.put(R.id.progress, 3);
    }

    public final JalveDorItemFreeBetSingleToken singleToken;
    public final JalveDorItemFreeBetMultipleTokens multipleTokens;
    public final JalveDorItemFreeBetRemoveToken removeToken;
    public final ImageView progress;

    public SbkViewJalveDorItemFreeBetSelectorBinding(@Nullable DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings runs before the private constructor so the final fields can be assigned from
        // its result. A slot whose id is not found stays null, and so does its field.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, viewIds));
    }

    private SbkViewJalveDorItemFreeBetSelectorBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first added view stands as the binding's root. The 0 means no observable fields are
        // tracked, which is why onFieldChange can always return false.
        super(bindingComponent, roots[0], 0);
        singleToken = (JalveDorItemFreeBetSingleToken) bindings[0];
        multipleTokens = (JalveDorItemFreeBetMultipleTokens) bindings[1];
        removeToken = (JalveDorItemFreeBetRemoveToken) bindings[2];
        progress = (ImageView) bindings[3];
    }

    /** Inflates the merge layout into {@code parent} (a merge layout is always attached) and binds the views it added. */
    public static SbkViewJalveDorItemFreeBetSelectorBinding inflate(LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The child count is taken before inflating because the layout's views are appended after
        // the existing children. For example, with 2 children before and 3 added, roots holds
        // children 2, 3 and 4.
        int first = parent.getChildCount();
        inflater.inflate(R.layout.sbk_view_bet_slip_item_free_bet_selector, parent, true);
        View[] roots = new View[parent.getChildCount() - first];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(first + i);
        }
        return new SbkViewJalveDorItemFreeBetSelectorBinding(null, roots);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id with false, since the layout has none to set.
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
        // With no dirty state kept, executePendingBindings never finds work here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
