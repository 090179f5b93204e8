/*
 * Binds a card-rooted layout, finding seven views by id and handing the close button and message
 * text to BaseConfirmBinding as its confirm button and message. It accepts a ViewCallback variable
 * but binds nothing from it, so executeBindings only clears the dirty flags that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.ViewCallback;

public final class InsufficientAmountBinding extends BaseConfirmBinding {

    /**
     * Ids map to slots 1 to 7 of the eight-slot array; slot 0 holds the root CardView, found by
     * its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvenia.v9.R.id.clJalveDorHeader, 1);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvJalvedor, 2);
        sViewsWithIds.put(com.selvenia.v9.R.id.clInsuffientAmount, 3);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivInsuffient, 4);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvMessage, 5);
        sViewsWithIds.put(com.selvenia.v9.R.id.clActionContainer, 6);
        sViewsWithIds.put(com.selvenia.v9.R.id.btnConfirmClose, 7);
    }

    public long mDirtyFlags = -1L;

    public InsufficientAmountBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private InsufficientAmountBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Only slots 7 and 5 reach the base class; the header, icon and container views are looked
        // up but not kept.
        super(bindingComponent, root, (AppCompatButton) bindings[7], (AppCompatTextView) bindings[5]);

        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the starting -1 flags with 2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it to
            // 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1: {
                // The view model is only type-checked; this layout binds nothing from it
                ViewCallback viewModel = (ViewCallback) variable;
                return true;
            }
        }
        // Any variable id other than 1 is refused with false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
