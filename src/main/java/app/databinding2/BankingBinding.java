/*
 * Links the views of one inflated layout to typed fields. ViewDataBinding.mapBindings fills a
 * six-slot array using VIEW_ID_MAP, and the private constructor casts chosen slots and hands them
 * to the superclass. A long of dirty flags, read and written under a lock on this, records pending
 * work. It starts at -1; invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * only resets it to 0 because no variables or watched fields exist.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class BankingBinding extends ViewBindingBase {

    public long dirtyFlags;

    /**
     * Maps view IDs to array slots 2 to 5. Slots 0 and 1, the root ConstraintLayout and the
     * RelativeLayout, are not listed here.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.wvBanking, 2);
        sparseIntArray.put(R.id.clBankingError, 3);
        sparseIntArray.put(R.id.tvBankingError, 4);
        sparseIntArray.put(R.id.btnTryAgain, 5);
    }

    public BankingBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_ID_MAP));
    }

    // Receives the mapped views so they can be handed to the super constructor
    private BankingBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the button from slot
        // 5 comes first.
        super(dataBindingComponent, view, (V9Button) bindings[5], (ConstraintLayout) bindings[3],
                (RelativeLayout) bindings[1], (V9TextView) bindings[4], (WebView) bindings[2]);
        // -1 sets every bit, so hasPendingBindings stays true until the first executeBindings.
        this.dirtyFlags = -1;
        this.bankingLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
