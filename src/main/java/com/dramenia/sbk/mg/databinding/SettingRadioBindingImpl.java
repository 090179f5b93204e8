/*
 * Binds the settings radio row's name text and mark image, and keeps only a dirty flag because the
 * layout has no variables. The constructor maps the views by id, passes them to
 * SettingRadioBinding, stores itself on the root view and marks itself dirty. executeBindings only
 * clears that flag, and hasPendingBindings reports whether it has been cleared yet.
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
 * SettingRadioBinding for layout/setting_radio; it has no variables to bind.
 */
public final class SettingRadioBindingImpl extends SettingRadioBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 has every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots start at 1, because slot 0 of the three-slot array is the one the constructor
        // takes as a View and clears the tag on.
        viewIds.put(R.id.tvName, 1);
        viewIds.put(R.id.segmentedItemRe, 2);
    }

    public SettingRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private SettingRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // setRootTag stores this binding as the root view's tag, which is how
        // DataBindingUtil.getBinding finds it from the view.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so one executeBindings follows construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only marks the binding clean.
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
            // Nonzero covers both the initial -1 and the 1 set by invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
