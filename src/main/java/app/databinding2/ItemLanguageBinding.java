/*
 * Binds a language list item whose root FrameLayout is handed to ListContentBinding as its content
 * view. The constructor maps two slots, the root and tvLanguage, and passes only the root to the
 * base. It then clears the root's mapping tag, registers the binding on the root and invalidates.
 * A rebind just clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

import app.databinding.ListContentBinding;

public final class ItemLanguageBinding extends ListContentBinding {

    /**
     * Initial value -1 sets every bit, so the binding reads as pending from the start.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvLanguage takes slot 1 but is not passed to the base class.
        sViewsWithIds.put(R.id.tvLanguage, 1);
    }

    public ItemLanguageBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, sViewsWithIds));
    }

    private ItemLanguageBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 0 is the root FrameLayout, which the base stores as contentView; the next line
        // reads it back from there.
        super(bindingComponent, rootView,
                (FrameLayout) bindings[0]);
        ((FrameLayout) this.contentView).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a rebind pass; hasPendingBindings stays true until executeBindings clears the
        // 0x1 flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true without reading or storing the variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
