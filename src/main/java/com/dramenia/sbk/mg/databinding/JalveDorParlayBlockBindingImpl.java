/*
 * Connects the parlay-block layout's divider, error dot image and message text to the fields of
 * its parent binding, with a dirty flag as its only state. Construction maps the views into a
 * four-slot array, drops the root's layout tag, stores the binding on the root and invalidates;
 * executeBindings then just clears the flag.
 */
package com.dramenia.sbk.mg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dramenia.sbk.mg.R;

/**
 * JalveDorParlayBlockBinding for layout/jalve_dor_parlay_block; it has no variables to bind.
 */
public final class JalveDorParlayBlockBindingImpl extends JalveDorParlayBlockBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 with all bits set, and the constructor's invalidateAll sets it to 1; either way
     * hasPendingBindings is true until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.divider, 1);
        viewIds.put(R.id.ivErrorDot, 2);
        // Slot 0 is the root, so the three ids fill slots 1 to 3; a view missing from the layout
        // leaves its slot, and so its field, null.
        viewIds.put(R.id.tvMessage, 3);
    }

    public JalveDorParlayBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private JalveDorParlayBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
