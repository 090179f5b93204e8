/*
 * Binds a single banner image inside a root ConstraintLayout, and it has no data variables. The
 * public constructor maps two slots once and gives the image to the ImageBinding2 base through the
 * private constructor. dirtyFlags is the only state: invalidateAll sets it to 1 and asks for a
 * rebind, hasPendingBindings checks whether it is nonzero, and executeBindings resets it to 0
 * without writing to the image.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class HeroBannerBinding2 extends ImageBinding2 {
    public static final SparseIntArray viewIds;
    /**
     * The initial -1 has every bit set, so hasPendingBindings returns true from the start.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ivHeroBanner, 1);
    }

    public HeroBannerBinding2(View view, DataBindingComponent bindingComponent) {
        // Two slots: the root at index 0 and the banner image at index 1.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 2, (IncludedLayouts) null, viewIds));
    }

    // Receives the layout's views, mapped once, and hands them to the base binding.
    private HeroBannerBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Only the image goes to the base constructor; the root layout is used here just to clear
        // its tag.
        super(bindingComponent, view, (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Queues executeBindings to run later.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always true, even though no variable is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never reports a change.
        return false;
    }
}
