/*
 * Binds a layout whose root is itself the LottieAnimationView. The view is taken from slot 0 of a
 * one-slot mapBindings array and passed to the superclass before the constructor body runs. Its
 * only state is the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding3 extends LottieBinding2 {

    public long mDirtyFlags = -1L;

    public LottieBinding3(View view, DataBindingComponent component) {
        super(component, view, (LottieAnimationView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        // Clears the tag mapBindings used to find the root, before setRootTag stores this binding
        // on the same view.
        animationView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
