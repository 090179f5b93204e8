/*
 * Binds a message list item made of four text views for subject, date, unread count and message
 * inside a ConstraintLayout root. The views are mapped once and passed to the superclass, the root
 * is tagged with this binding, and the binding is marked dirty. executeBindings only clears the
 * flags because no variables or expressions are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class MessageItemBinding extends MessageBaseBinding  {

    /**
     * Slots 1 to 4 match the indexes read in the constructor; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSubject, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvUnreadCount, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
    }

    public MessageItemBinding(View root, DataBindingComponent bindingComponent) {
        // Asks for 5 slots, the root and the four text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Maps the layout's views once so they can be handed to the superclass.
    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical id order, tvDate (2), tvMessage (4), tvSubject (1),
        // tvUnreadCount (3), not slot order; all four are V9TextView, so a swap would compile and
        // bind the wrong text.
        super(bindingComponent, root
                ,(V9TextView) bindings[2]
                ,(V9TextView) bindings[4]
                ,(V9TextView) bindings[1]
                ,(V9TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so it can be found from the view.
        setRootTag(root);
        // Marks bit 0 so the first rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any id without storing a value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
