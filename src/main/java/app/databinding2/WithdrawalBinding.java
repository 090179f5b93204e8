/*
 * Binds a screen inside a ScrollView with a balance row, a method image, a submit button, a hint
 * text and five included layouts: three order rows, an upload section and an order chat section.
 * The constructor maps seventeen slots. Slots 3 to 7 hold child bindings, which it registers with
 * setContainedBinding before calling invalidateAll. Every later call to invalidateAll,
 * hasPendingBindings, setLifecycleOwner or executeBindings is passed on to all five children in
 * the same fixed order. Changes reported by the children are recorded as one bit each in
 * dirtyFlags (1, 2, 4, 8 or 16), and invalidateAll sets bit 32.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class WithdrawalBinding extends BetOptionIds {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        // Sized for seventeen slots, matching the count passed to mapBindings below.
        IncludedLayouts includedLayouts2 = new IncludedLayouts(17);
        includedLayouts = includedLayouts2;
        // Slots 6 and 7, the upload and order chat includes, sit inside the view at slot 1.
        includedLayouts2.setIncludes(1, new String[]{"layout_banking_upload", "layout_banking_order_cs"}, new int[]{6, 7}, new int[]{R.layout.layout_banking_upload, R.layout.layout_banking_order_cs});
        // The same order-row layout is included three times, at slots 3, 4 and 5, all inside the
        // view at slot 2.
        includedLayouts.setIncludes(2, new String[]{"layout_banking_order_row", "layout_banking_order_row", "layout_banking_order_row"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_banking_order_row, R.layout.layout_banking_order_row, R.layout.layout_banking_order_row});
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Untagged views take slots 8 to 16, after the root, the two containers and the five
        // includes.
        sparseIntArray.put(R.id.clBalance, 8);
        viewIds.put(R.id.clBalance2, 9);
        viewIds.put(R.id.ivCurrency, 10);
        viewIds.put(R.id.tvCurrencyCode, 11);
        viewIds.put(R.id.tvBalanceAmount, 12);
        viewIds.put(R.id.ivRefresh, 13);
        viewIds.put(R.id.ivMethod, 14);
        viewIds.put(R.id.btnSubmit, 15);
        viewIds.put(R.id.tvWithdrawalHint, 16);
    }

    public WithdrawalBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 17, includedLayouts, viewIds));
    }

    // Receives the layout's views and included bindings, mapped once, and hands them to the base binding.
    private WithdrawalBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 3 to 7 hold child bindings, and slots 4, 7, 5, 3 and 6 are passed in that order to
        // match the base constructor's parameter list.
        super(bindingComponent, view, (V9Button) bindings[15], (ImageAndTextsBinding2) bindings[4], (ChatEntryBinding) bindings[7], (ImageAndTextsBinding2) bindings[5], (ImageAndTextsBinding2) bindings[3], (RecyclerBaseBinding2) bindings[6], (ImageView) bindings[10], (ImageView) bindings[14], (ImageView) bindings[13], (LinearLayoutCompat) bindings[2], (V9TextView) bindings[12], (V9TextView) bindings[11], (V9TextView) bindings[16]);
        // All five children must be contained before invalidateAll below, so that their rebind
        // requests go through this binding instead of scheduling on their own.
        setContainedBinding(this.secondOrderRow);
        setContainedBinding(this.orderCsLayout);
        setContainedBinding(this.thirdOrderRow);
        setContainedBinding(this.firstOrderRow);
        setContainedBinding(this.uploadLayout);
        this.orderRowsLayout.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 32 and invalidates every child.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 marks a full rebind and sits above the five change bits 1 to 16, so the two
            // kinds never share a bit.
            this.dirtyFlags = 32;
        }
        this.firstOrderRow.invalidateAll();
        this.secondOrderRow.invalidateAll();
        this.thirdOrderRow.invalidateAll();
        this.uploadLayout.invalidateAll();
        this.orderCsLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks the binding's own flags first and only asks the children when they are zero;
            // the first pending child ends the search.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.firstOrderRow.hasPendingBindings()) {
            if (!this.secondOrderRow.hasPendingBindings()) {
                if (!this.thirdOrderRow.hasPendingBindings()) {
                    if (!this.uploadLayout.hasPendingBindings()) {
                        if (!this.orderCsLayout.hasPendingBindings()) {
                            return false;
                        }
                        return true;
                    }
                    return true;
                }
                return true;
            }
            return true;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives each child the same lifecycle owner, so their LiveData bindings follow this
        // screen's lifecycle.
        this.firstOrderRow.setLifecycleOwner(lifecycleOwner);
        this.secondOrderRow.setLifecycleOwner(lifecycleOwner);
        this.thirdOrderRow.setLifecycleOwner(lifecycleOwner);
        this.uploadLayout.setLifecycleOwner(lifecycleOwner);
        this.orderCsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clears every bit before running the children, so a change reported while they
            // execute sets a fresh bit that is not lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.firstOrderRow);
        ViewDataBinding.executeBindingsOn(this.secondOrderRow);
        ViewDataBinding.executeBindingsOn(this.thirdOrderRow);
        ViewDataBinding.executeBindingsOn(this.uploadLayout);
        ViewDataBinding.executeBindingsOn(this.orderCsLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, but no value is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z;
        // Maps local fields to bits: 0 sets 1, 1 goes to onUploadChanged (2), 2 goes to
        // onOrderRow2Changed (4), 3 goes to onOrderRow3Changed (8) and 4 goes to
        // onOrderRow1Changed (16); any other field returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onOrderRow1Changed(fieldId);
                    }
                    return onOrderRow3Changed(fieldId);
                }
                return onOrderRow2Changed(fieldId);
            }
            return onUploadChanged(fieldId);
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
            return z;
        }
    }

    /**
     * Sets bit 16, so flags at 0 become 16, and they become 48 if invalidateAll had already set
     * 32.
     */
    public boolean onOrderRow1Changed(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Sets bit 2. For example, flags at 32 after invalidateAll become 34 (32 | 2), and
     * executeBindings later resets them to 0.
     */
    public boolean onUploadChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Called for local field 2; only fieldId 0 sets bit 4 and returns true.
     */
    public boolean onOrderRow2Changed(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Called for local field 3; only fieldId 0 sets bit 8, so flags at 4 become 12.
     */
    public boolean onOrderRow3Changed(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }
}
