/*
 * Binds a ConstraintLayout root with one AppCompatImageView, mapped into slots 0 and 1, and hands
 * the image to ExploreBaseBinding. The constructor tags the root with this binding and requests a
 * bind. The binding holds no variables, so each pass just resets the flag.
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

public final class SplashBinding2 extends ExploreBaseBinding {

    /**
     * Only ivSplash is mapped, to slot 1; the root fills slot 0, hence a count of 2.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivSplash, 1);
    }

    public SplashBinding2(@NonNull View view, @NonNull DataBindingComponent dbComponent) {
        this(dbComponent, view, ViewDataBinding.mapBindings(dbComponent, view, 2,
                null, viewIdMap));
    }

    private SplashBinding2(DataBindingComponent dbComponent, View view, Object[] bindings) {
        super(dbComponent, view, (AppCompatImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty with 1 so that hasPendingBindings reports true until the
            // next pass.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
