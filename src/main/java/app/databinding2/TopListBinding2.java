/*
 * Binds a two-slot layout whose LinearLayoutCompat root goes to the superclass and whose one id'd
 * image is mapped but held only in a local. The constructor clears the root tag, stores itself on
 * the view and sets the dirty flag to 1. executeBindings resets the flag to 0 and
 * hasPendingBindings checks it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class TopListBinding2 extends LinearLayoutBinding {

    public static final SparseIntArray viewsWithIds;

    public long mDirtyFlags = -1L;

    static  {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivEuroTopList, 1);
    }

    public TopListBinding2(View view, DataBindingComponent component) {
        // Size 2 is the root in slot 0 and ivEuroTopList in slot 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewsWithIds));
    }

    private TopListBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (LinearLayoutCompat) bindings[0]);
        // The image has no field but is still type-checked.
        ImageView ivEuroTopList = (ImageView) bindings[1];
        // linearLayout is the root from slot 0, assigned during the super call.
        linearLayout.setTag(null);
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
        // Accepts any variable id without storing it.
        return true;
    }
}
