package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_campaign_count_down_holder (included twice by the campaign item); the campaign's
 * "starting in" row writes its remaining time into countdownText, the packs-remaining row
 * (ReferralItem kind 1) its count into the same view as the base's titleView.
 */
public class CountDownHolderBinding extends TitleBaseBinding2 {
    public long dirtyFlags = -1L;
    public final TextView countdownText;

    public CountDownHolderBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, root.findViewById(com.selvenia.v9.R.id.countdownText));
        this.countdownText = titleView;
        mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
