/*
 * Binds one or more root views around a TextInputLayout, including a nested password-strength
 * layout whose binding is kept as a child. mapBindings walks all roots into eight slots: tagged
 * views fill slots 0 to 5, the include fills 6 and etInput fills 7. The child is registered as
 * contained, so invalidation, pending checks, the lifecycle owner and execution are passed down to
 * it. A change reported by the child marks this binding dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class PasswordInputBinding extends InputLayoutHolder {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 2 contains an include of layout_password_strength whose
        // binding goes to slot 6; the size 8 matches the slot count.
        includedLayouts.setIncludes(2,
                new String[] {"layout_password_strength"},
                new int[] {6},
                new int[] {com.selvenia.v9.R.layout.layout_password_strength});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.etInput, 7);
    }

    /**
     * Bit 2 marks a full rebind request and bit 1 a change in the included binding; the
     * constructor replaces the initial -1 with 2.
     */
    public long dirtyFlags = -1;

    public PasswordInputBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8
                , includedLayouts, viewIdMap));
    }

    private PasswordInputBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (TextInputEditText) bindings[7], (ImageAndTextBinding) bindings[6],
                (LinearLayoutCompat) bindings[2], (TextInputLayout) bindings[0], (V9TextView) bindings[4],
                (V9TextView) bindings[3], (V9TextView) bindings[5], (V9TextView) bindings[1]);
        // Registers passwordStrength as a child, so its rebind requests go through this binding.
        setContainedBinding(this.passwordStrength);
        // Clears the tags these views carried for mapping, now that they are stored in fields.
        this.passwordStrengthContainer.setTag(null);
        this.inputLayout.setTag(null);
        this.tvCountryCode.setTag(null);
        this.tvEdit.setTag(null);
        this.tvEndValue.setTag(null);
        this.tvSecondaryText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the full-rebind bit, then invalidates the child so both are dirty for the next
            // pass.
            dirtyFlags = 2;

        }
        passwordStrength.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while either this binding or the included one still has work left.
        if (passwordStrength.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding uses the same lifecycle.
        passwordStrength.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included passwordStrength binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePasswordStrength((ImageAndTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordStrength(ImageAndTextBinding binding, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                // ORs in bit 1 and keeps any pending full-rebind bit: after invalidateAll the
                // flags are 2, and a child change makes them 3.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The child's pending bindings run here after this binding clears its own flags, since its
        // views are not bound by this class.
        ViewDataBinding.executeBindingsOn(passwordStrength);
    }
}
