/*
 * Binds a promotion section in a ConstraintLayout root. It has a header with the ivPromotion
 * image, a title and an ivMore image, a RecyclerView inside a NestedScrollableHost with a
 * CircleIndicator2, and a no-data panel. Five views go to PromotionBinding2; the other four are
 * mapped, cast and dropped. As in the sibling bindings, the only state after construction is
 * dirtyFlags, raised by invalidateAll and cleared by executeBindings without writing to views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.NestedScrollableHost;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import me.relex.circleindicator.CircleIndicator2;

public final class PromotionBindingImpl2 extends PromotionBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.clProfilePromotionHeader, 1);
        viewIds.put(R.id.ivPromotion, 2);
        viewIds.put(R.id.tvPromotion, 3);
        viewIds.put(R.id.ivMore, 4);
        viewIds.put(R.id.nsPager, 5);
        viewIds.put(R.id.vpPromotion, 6);
        viewIds.put(R.id.tab_layout, 7);
        viewIds.put(R.id.clNoData, 8);
        viewIds.put(R.id.ivNoData, 9);
    }


    public long dirtyFlags = -1L;

    public PromotionBindingImpl2(final View root, final DataBindingComponent bindingComponent) {
        // Size 10: the root in slot 0 and the nine ids in slots 1 to 9.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private PromotionBindingImpl2(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[1], (ImageView) bindings[4], (CircleIndicator2) bindings[7], (RecyclerView) bindings[6]
        );
        // views without a field in the base binding are only type-checked
        final ImageView ivNoData = (ImageView) bindings[9];
        final ImageView ivPromotion = (ImageView) bindings[2];
        // Holds the pager; the cast fails at construction if the layout uses another container
        // type.
        final NestedScrollableHost nsPager = (NestedScrollableHost) bindings[5];
        final V9TextView tvPromotion = (V9TextView) bindings[3];
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0x0];
        rootLayout.setTag(null);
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
            // Any nonzero value, including the starting -1, means a rebind is pending.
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
        // No observable is tracked, so field changes are ignored.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
