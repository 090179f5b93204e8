/*
 * Binds a country row: a ConstraintLayout root with an image holder and a name holder. The root,
 * the country image and the country text go to CardItemBinding2. The two inner ConstraintLayouts
 * are mapped and cast but kept nowhere. After setup the binding only tracks a dirty flag, and
 * executeBindings resets it without touching any view.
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

public final class CountryBindingImpl extends CardItemBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.clCountryImage, 1);
        viewIds.put(R.id.ivCountry, 2);
        viewIds.put(R.id.clCountryName, 3);
        viewIds.put(R.id.tvCountry, 4);
    }


    public long dirtyFlags = -1L;

    public CountryBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Size 5: the root in slot 0, then clCountryImage, ivCountry, clCountryName and tvCountry
        // in slots 1 to 4.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private CountryBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0x0], (ImageView) bindings[2], (V9TextView) bindings[4]
        );
        // views without a field in the base binding are only type-checked
        final ConstraintLayout clCountryImage = (ConstraintLayout) bindings[1];
        final ConstraintLayout clCountryName = (ConstraintLayout) bindings[3];
        // The root is cast once and stored in the base as container, so its tag is cleared through
        // that field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
