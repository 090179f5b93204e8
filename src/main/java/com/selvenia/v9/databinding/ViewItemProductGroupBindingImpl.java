/*
 * Holds the product group row's title and list views and binds a product adapter into the list.
 * setProductAdapter stores the adapter, marks the row dirty, notifies field 66 and schedules a
 * pass. executeBindings then clears the flag and passes the adapter and the list to
 * BindingUtil.setLevelAmount. The title view is looked up but never written here, so its text is
 * left to the layout or to whoever holds the binding.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;
import com.selvenia.v9.adapter.ProductAdapter;
import com.selvenia.v9.tool.BindingUtil;

/**
 * Binding of one product group of the home page (view_item_product_group): its title, and its products' list, which
 * shows the group's adapter (variable productAdapter).
 */
public class ViewItemProductGroupBindingImpl extends ViewDataBinding {

    /**
     * Slots 1 and 2 must match the constructor's casts; changing a number without changing its
     * cast would give a field the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtGroupTitle, 1);
        sViewsWithIds.put(R.id.listGroup, 2);
    }

    @NonNull
    public final TextView txtGroupTitle;
    @NonNull
    public final RecyclerView listGroup;

    @Nullable
    private ProductAdapter mProductAdapter;
    private boolean mDirty = true;

    public ViewItemProductGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, because the two ids use slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewItemProductGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        txtGroupTitle = (TextView) bindings[1];
        listGroup = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void setProductAdapter(@Nullable ProductAdapter productAdapter) {
        mProductAdapter = productAdapter;
        synchronized (this) {
            mDirty = true;
        }
        // 66 is the same id that setVariable accepts for this adapter.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Nullable
    public ProductAdapter getProductAdapter() {
        return mProductAdapter;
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
        // Only id 66 is accepted; any other id returns false and leaves the binding unchanged.
        if (66 == variableId) {
            setProductAdapter((ProductAdapter) variable);
            return true;
        }
        return false;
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
        // Runs even when the adapter is null, so clearing the adapter is also passed on to the
        // helper.
        BindingUtil.setLevelAmount(listGroup, mProductAdapter);
    }
}
