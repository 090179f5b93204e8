/*
 * Concrete binding for the JalveDor layout. mapBindings collects 13 view slots, and the
 * constructor passes seven of them to the base class. One lazily created click listener forwards
 * clicks on the left and right buttons to the bound ViewCallback. State moves through mDirtyFlags:
 * bindViewModel sets bit 0x1, invalidateAll sets bit 0x2, and either bit makes executeBindings
 * attach or detach the listener on both buttons.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;

import app.ui.callback.ViewCallback;

@SuppressWarnings("unchecked")
public final class JalveDorBindingImpl2 extends JalveDorBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots 3 to 12 of the bindings array. Slots 0 to 2 (the root and
        // the two buttons) are not in this table and are found through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clJalveDorHeader, 3);
        sViewsWithIds.put(R.id.tvJalvedor, 4);
        sViewsWithIds.put(R.id.betMsg, 5);
        sViewsWithIds.put(R.id.rvContents, 6);
        sViewsWithIds.put(R.id.clBetResult, 7);
        sViewsWithIds.put(R.id.betAmount, 8);
        sViewsWithIds.put(R.id.betSubmission, 9);
        sViewsWithIds.put(R.id.tvToWin, 10);
        sViewsWithIds.put(R.id.tvTotalAmount, 11);
        sViewsWithIds.put(R.id.clActionContainer, 12);
    }
    @Nullable
    public JalveDorClickListener mClickListener;

    public JalveDorBindingImpl2(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The 13 slots cover indices 0 to 12, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private JalveDorBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: slot 9 becomes betSubmission, slots
        // 1 and 2 become the buttons, and slot 10 becomes toWinText. Slots 5, 7, 8, 11 and 12 are
        // mapped but not kept as fields.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The tags were needed only to locate these views during mapBindings, so they are cleared
        // once mapping is done.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point. This call therefore replaces
        // mDirtyFlags' all-ones initial value with 0x2, so the first pass installs listeners even
        // before any handler is bound.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is dropped. That is
                // harmless because executeBindings tests both bits together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The result stays true until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted. A value that is not a ViewCallback fails the cast
        // with ClassCastException, and any other id returns false without changing state.
        if (1 == variableId) {
            bindViewModel((ViewCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindViewModel(@Nullable ViewCallback Handler) {
        // The field is written before the dirty bit is set under the lock, so the pass that the
        // bit triggers sees the new handler.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A bindViewModel call made while
        // bindings run sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewCallback handler = this.handler;
        JalveDorClickListener clickListenerJavaAppUiCallbackViewCallback = null;

        // The listener instance is created once and reused; only its handler is repointed. For
        // example, after bindViewModel(h), flags 0x1 & 0x3 is nonzero, so mClickListener.handler
        // becomes h.
        if (((dirtyFlags & 0x3L) != 0) && handler != null) {
            clickListenerJavaAppUiCallbackViewCallback = mClickListener;

            if (clickListenerJavaAppUiCallbackViewCallback == null) {
                clickListenerJavaAppUiCallbackViewCallback = new JalveDorClickListener();
                mClickListener = clickListenerJavaAppUiCallbackViewCallback;
            }
            clickListenerJavaAppUiCallbackViewCallback.handler = handler;
        }
        // If the handler is null, the local listener stays null and both buttons get a null
        // listener, which removes click handling. mClickListener itself keeps its old handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftButton.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
            this.rightButton.setOnClickListener(clickListenerJavaAppUiCallbackViewCallback);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
