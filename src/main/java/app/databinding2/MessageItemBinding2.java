/*
 * Binds a ConstraintLayout root holding a time, a message, a remove icon and a divider, all kept
 * through the row base class. The public constructor maps the tree into five slots and the private
 * one passes them up. The flag is then set and a rebind requested. executeBindings only clears
 * that flag.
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

public final class MessageItemBinding2 extends ImageTextRowBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    public MessageItemBinding2(View _root, DataBindingComponent _bindingComponent) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS));
    }

    private MessageItemBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Passed as ivRemove, line, tvMessage, tvTime, that is slots 3, 4, 2, 1; line is kept as a
        // plain View.
        super(_bindingComponent, _root, (ImageView)bindings[3], (View)bindings[4], (V9TextView)bindings[2], (V9TextView)bindings[1]);


        this.dirtyFlags = -1L;


        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: no observed field exists, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvTime, 1);
        VIEW_IDS.put(R.id.tvMessage, 2);
        VIEW_IDS.put(R.id.ivRemove, 3);
        VIEW_IDS.put(R.id.line, 4);
    }
}
