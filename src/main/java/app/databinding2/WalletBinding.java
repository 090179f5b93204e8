/*
 * Binds a wallet header with a button at slot 1, a title at slot 2 and a second button at slot 3.
 * Only slot 3 goes to the parent binding, with 0 also passed on, and the others are only
 * type-checked. Rebinding clears the dirty flag and sets nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class WalletBinding extends MarketBasketBallSpecialAdapter {

    public static final SparseIntArray viewIds;

    /**
     * A nonzero value means pending; both -1 at creation and 1 after invalidateAll count.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public WalletBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // DialogLanguageBinding extends the same parent with a toolbar binding and 1. This class
        // passes 0 and an ImageView instead, and onFieldChange below watches nothing.
        super(bindingComponent, root, 0, (ImageView) bindings[3]);
        // Only cast-checked, not kept
        ImageView walletButton = (ImageView) bindings[1];
        V9TextView titleView = (V9TextView) bindings[2];
        ConstraintLayout muLayout = (ConstraintLayout) bindings[0];
        muLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // btnCS takes slot 3, the one handed to the parent; the size 4 in the constructor covers
        // slots 0 to 3.
        final SparseIntArray muViewsWithIds = new SparseIntArray();
        muViewsWithIds.put(R.id.btnWallet, 1);
        muViewsWithIds.put(R.id.tvTitle, 2);
        muViewsWithIds.put(R.id.btnCS, 3);

        viewIds = muViewsWithIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
