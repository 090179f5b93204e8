/*
 * Binds a promo banner layout. A CardView at slot 1 goes to the parent binding from the
 * app.databinding package, and the banner image at slot 2 is only type-checked. Rebinding clears
 * the dirty flag and sets nothing on the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ListContentBinding;

import com.selvenia.v9.R;

public final class PromoBannerBinding extends ListContentBinding {

    public static final SparseIntArray viewIds;

    /**
     * Any nonzero value means a rebind is pending; executeBindings resets it to 0.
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
        // Ignores the id and value and reports success for every call.
        return true;
    }

    public PromoBannerBinding(View root, DataBindingComponent bindingComponent) {
        // No included layouts are declared, so the array of size 3 holds the ConstraintLayout at
        // slot 0 and the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private PromoBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[1]);
        // Only cast-checked, not kept
        AppCompatImageView bannerImage = (AppCompatImageView) bindings[2];
        ConstraintLayout muLayout = (ConstraintLayout) bindings[0];
        muLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets one bit and schedules a rebind. The rebind pass ends in executeBindings, which
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        final SparseIntArray muViewsWithIds = new SparseIntArray();
        muViewsWithIds.put(R.id.cvPromoBanner, 1);
        muViewsWithIds.put(R.id.ivPromoBanner, 2);

        viewIds = muViewsWithIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
