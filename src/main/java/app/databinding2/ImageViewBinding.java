/*
 * Binds a layout whose root is itself an AppCompatImageView, so a one-slot mapBindings array with
 * no id table is enough. The constructor hands that root to the base, clears its tag, registers
 * the binding and marks it dirty; the remaining methods only manage the dirty flag.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageViewBinding
extends ExploreBaseBinding {
    public long dirtyFlags = -1L;

    public ImageViewBinding(View view, DataBindingComponent dataBindingComponent) {
        // With a null id table only the root lands in slot 0, and the cast fails if the root is
        // not an AppCompatImageView.
        super(dataBindingComponent, view, (AppCompatImageView)ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        ImageViewBinding.super.imageView.setTag(null);
        ImageViewBinding.this.setRootTag(view);
        ImageViewBinding.this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (ImageViewBinding.this) {
            ImageViewBinding.this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ImageViewBinding.this) {
            boolean bl = ImageViewBinding.this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (ImageViewBinding.this) {
            ImageViewBinding.this.dirtyFlags = 1L;
        }
        ImageViewBinding.this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }
}
