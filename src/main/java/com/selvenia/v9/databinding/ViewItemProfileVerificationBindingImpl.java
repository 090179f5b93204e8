/*
 * Binds one verification row: it looks up the title and the button by id, wires the button's
 * click, and writes the title from the bound item. All three variables arrive through setVariable.
 * Only the item (id 87) marks the row dirty and schedules a pass; the handler (31) and the
 * callback (12) are only stored and notified. A tap is dropped while the handler or the item is
 * missing.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.adapter.ProfileVerificaitonItemAdapter;
import com.selvenia.v9.bean.ProfileVerificationDataBean;
import com.selvenia.v9.tool.BindingUtil;
import com.selvenia.v9.tool.EventHandlers;

/**
 * Binding of one document row of the profile verification page (view_item_profile_verification): the document's
 * title by its type (variable verifyItem), and its action button, which goes to the handler's verificationAction with
 * the row's upload callback (variables handler and callBack).
 */
public class ViewItemProfileVerificationBindingImpl extends ViewDataBinding {

    /**
     * Slots 1 and 2 must match the casts in the constructor; the button is cast to a TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtItemTitle, 1);
        sViewsWithIds.put(R.id.btnAction, 2);
    }

    @NonNull
    public final TextView txtItemTitle;
    @NonNull
    public final TextView btnAction;

    @Nullable
    private ProfileVerificationDataBean mVerifyItem;
    @Nullable
    private EventHandlers mHandler;
    @Nullable
    private ProfileVerificaitonItemAdapter.UploadBtnCallback mCallBack;
    private boolean mDirty = true;

    public ViewItemProfileVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewItemProfileVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        txtItemTitle = (TextView) bindings[1];
        btnAction = (TextView) bindings[2];
        setRootTag(root);
        // The callback is passed even when null; only the handler and the item must be set.
        btnAction.setOnClickListener(v -> {
            // Read at tap time: the adapter sets the handler and the callback after the row is bound.
            if (mHandler != null && mVerifyItem != null) {
                mHandler.verificationAction(v, mVerifyItem, mCallBack);
            }
        });
        // The first pass with no item leaves the title as the layout sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The item is the only variable drawn, so only this branch sets the dirty flag and
        // requests a rebind.
        if (87 == variableId) {
            mVerifyItem = (ProfileVerificationDataBean) variable;
            synchronized (this) {
                mDirty = true;
            }
            notifyPropertyChanged(87);
            super.requestRebind();
        } else if (31 == variableId) {
            // The handler and the callback are read only on tap, so they just notify observers and
            // request no rebind.
            mHandler = (EventHandlers) variable;
            notifyPropertyChanged(31);
        } else if (12 == variableId) {
            mCallBack = (ProfileVerificaitonItemAdapter.UploadBtnCallback) variable;
            notifyPropertyChanged(12);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (!mDirty) {
                return;
            }
            mDirty = false;
        }
        // A null item leaves the last title in place, so a row rebound with no item keeps its old
        // text.
        if (mVerifyItem != null) {
            BindingUtil.setItemTitle(txtItemTitle, mVerifyItem.getDocType());
        }
    }
}
