/*
 * Maps a promo card layout with a ConstraintLayout root into five slots but keeps only the
 * AppCompatImageView in slot 2, through ImageBinding. The card, name and date views in slots 1, 3
 * and 4 are looked up but not stored. The root is tagged and a first bind requested, and each bind
 * only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class PromoBannerBinding2 extends ImageBinding {

    public static final SparseIntArray viewIdMap;

    /**
     * Nonzero means pending; -1 lasts only until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cvPromoBanner, 1);
        viewIdMap.put(R.id.ivPromoBanner, 2);
        viewIdMap.put(R.id.tvPromoName, 3);
        viewIdMap.put(R.id.tvPromoDate, 4);
    }

    public PromoBannerBinding2(@NonNull View view, @NonNull DataBindingComponent dbComponent) {
        this(dbComponent, view, ViewDataBinding.mapBindings(dbComponent, view, 5,
                null, viewIdMap));
    }

    private PromoBannerBinding2(DataBindingComponent dbComponent, View view, Object[] bindings) {
        // ivPromoBanner is slot 2, not 1, because cvPromoBanner takes slot 1.
        super(dbComponent, view, (AppCompatImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites the flag with 1 and then schedules a rebind.
            dirtyFlags = 1;

        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The only work of a pass is clearing the flag.
            this.dirtyFlags = 0;
        }
    }
}
