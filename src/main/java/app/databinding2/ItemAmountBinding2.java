/*
 * Binds an amount row with an icon at slot 1, a title at slot 2, an amount text at slot 3 and an
 * arrow icon at slot 4. The parent binding takes the icon, then slot 3, then slot 2. The arrow is
 * only type-checked, and rebinding does nothing beyond clearing the dirty flag.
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

public final class ItemAmountBinding2 extends ImageAndTextsBinding {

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

    public ItemAmountBinding2(View root, DataBindingComponent bindingComponent) {
        // Size 5 covers slots 0 through 4; a fifth mapped id needs this raised to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private ItemAmountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The amount text (slot 3) is passed before the title (slot 2), so the two texts are
        // swapped relative to slot order.
        super(bindingComponent, root, (ImageView) bindings[1], (V9TextView) bindings[3], (V9TextView) bindings[2]);
        // Only cast-checked, not kept
        ImageView arrowView = (ImageView) bindings[4];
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
        // Returns false for every field, since nothing here is observed.
        return false;
    }

    static {
        final SparseIntArray muViewsWithIds = new SparseIntArray();
        muViewsWithIds.put(R.id.ivIcon, 1);
        muViewsWithIds.put(R.id.tvTitle, 2);
        muViewsWithIds.put(R.id.tvAmountDash, 3);
        muViewsWithIds.put(R.id.ivArrow, 4);

        viewIds = muViewsWithIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
