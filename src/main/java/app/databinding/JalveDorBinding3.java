/*
 * Binds a layout with two buttons and a root container, passing them and several views found by id
 * to ButtonBarBaseBinding. Setting the ViewCallback view model marks bit 0x1 dirty and requests a
 * rebind. executeBindings then attaches one shared JalveDorClickListener2 to both buttons, so a
 * click on either reaches the view model's onViewShown with the clicked view. A null view model
 * leaves both buttons without a listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ViewCallback;

public final class JalveDorBinding3 extends ButtonBarBaseBinding {

    /**
     * Slots 3 to 11 come from ids; slots 0 to 2 hold views that mapBindings finds by their binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvenia.v9.R.id.clJalveDorHeader, 3);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvJalvedor, 4);
        sViewsWithIds.put(com.selvenia.v9.R.id.rvContents, 5);
        sViewsWithIds.put(com.selvenia.v9.R.id.clBetResult, 6);
        sViewsWithIds.put(com.selvenia.v9.R.id.betAmount, 7);
        sViewsWithIds.put(com.selvenia.v9.R.id.betSubmission, 8);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvToWin, 9);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvTotalAmount, 10);
        sViewsWithIds.put(com.selvenia.v9.R.id.clActionContainer, 11);
    }

    public long mDirtyFlags = -1L;

    /**
     * Null until a rebind sees a non-null view model; after that it stays set even if the view
     * model later becomes null.
     */
    public JalveDorClickListener2 mCallback2;

    public JalveDorBinding3(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private JalveDorBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 3, 4, 6, 7, 10 and 11 are looked up but not passed on.
        super(bindingComponent, root, (AppCompatTextView) bindings[8], (AppCompatButton) bindings[1],
                (AppCompatButton) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[9]);

        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.buttonContainer.setTag(null);
        setRootTag(root);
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
            // Bit 0x2 lies within the 0x3 mask, so the listeners are reapplied even when no view
            // model has been set.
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
            case 1:
                setViewModel((app.ui.callback.ViewCallback) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ViewCallback viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so a queued full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a setViewModel call made during this pass
            // set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.callback.ViewCallback viewModel = mViewModel;
        JalveDorClickListener2 clickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // One listener instance is reused and pointed at the current view model
                    clickListener = ((mCallback2 == null) ? (mCallback2 = new JalveDorClickListener2()) : mCallback2);
                    clickListener.presenter = viewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model, clickListener is null, and these calls remove any earlier
            // listener.
            this.primaryButton.setOnClickListener(clickListener);
            this.secondaryButton.setOnClickListener(clickListener);
        }
    }
}
