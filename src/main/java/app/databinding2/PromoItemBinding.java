/*
 * Binds a promo list item. Of the card, banner image, name and date views in slots 1 to 4, only
 * the banner image goes to the parent binding, and the other three are just type-checked. Without
 * variables or observed fields, the binding's state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class PromoItemBinding extends IconBinding {

    public static final SparseIntArray viewIds;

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

    public PromoItemBinding(View root, DataBindingComponent bindingComponent) {
        // Size 5 covers slot 0 plus the four mapped ids, of which the highest is 4, for
        // tvPromoDate.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private PromoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Takes slot 2 (ivPromoBanner); slot 1 (cvPromoBanner) is not passed on.
        super(bindingComponent, root, (AppCompatImageView) bindings[2]);
        // Only cast-checked, not kept
        CardView bannerCard = (CardView) bindings[1];
        V9TextView promoDate = (V9TextView) bindings[4];
        V9TextView promoName = (V9TextView) bindings[3];
        ConstraintLayout muLayout = (ConstraintLayout) bindings[0];
        // Clears the layout's tag before setRootTag records this binding on the root view.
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
        // Declines all field changes, as no field is registered.
        return false;
    }

    static {
        final SparseIntArray muViewsWithIds = new SparseIntArray();
        muViewsWithIds.put(R.id.cvPromoBanner, 1);
        muViewsWithIds.put(R.id.ivPromoBanner, 2);
        muViewsWithIds.put(R.id.tvPromoName, 3);
        muViewsWithIds.put(R.id.tvPromoDate, 4);

        viewIds = muViewsWithIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
