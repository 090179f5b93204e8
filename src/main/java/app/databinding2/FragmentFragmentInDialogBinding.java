/*
 * Binds a dialog container holding one included top-bar layout and a FrameLayout content area into
 * WalletContainerBinding. mapBindings fills three slots: the root ConstraintLayout at 0, the
 * included layout_home_top_bar binding at 1 and the content view at 2. The private constructor
 * then registers walletHeader as a contained binding. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each pass through to that child. dirtyFlags uses bit 1
 * for local field 0 and bit 2 for a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selvenia.v9.R;

public final class FragmentFragmentInDialogBinding extends WalletContainerBinding {
    /**
     * Places layout_home_top_bar under the root, with its binding landing in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 is set by a change on local field 0 and bit 2 by invalidateAll; any nonzero value
     * counts as pending.
     */
    public long dirtyFlags = -1;

    private FragmentFragmentInDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppBarBinding) bindings[1], (FrameLayout) bindings[2]);
        this.container.setTag(null);
        setContainedBinding(this.walletHeader);
        setRootTag(root);
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_home_top_bar"}, new int[]{1}, new int[]{R.layout.layout_home_top_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.content, 2);
    }

    public FragmentFragmentInDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flags are already cleared at this point, so the top bar runs its own pending bindings
        // after this binding's state is reset.
        ViewDataBinding.executeBindingsOn(this.walletHeader);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The top bar's pending work counts as this binding's, so a dirty child alone returns
        // true.
        if (this.walletHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.walletHeader.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.walletHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
