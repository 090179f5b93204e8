/*
 * Maps a notifications screen rooted at a ConstraintLayout into a seven-slot array: an empty-state
 * image and text, a read-all button, the list, a shimmer placeholder and a header. Six of those
 * views, including the root itself, go to the InboxBinding constructor. The header in slot 6 is
 * located but not stored. Construction ends with invalidateAll, and with no variables or observed
 * fields each rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.selvenia.v9.R;

public final class NotificationsBindingImpl extends InboxBinding {

    // View ids mapped to their indexes in the bindings array
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.ivNoNotifications, 1);
        viewIndexes.put(R.id.tvNoNotifications, 2);
        viewIndexes.put(R.id.fabReadAll, 3);
        viewIndexes.put(R.id.rvNotifications, 4);
        viewIndexes.put(R.id.shimmerNotificationLayout, 5);
        viewIndexes.put(R.id.tvHeader, 6);
    }
    public long dirtyFlags = -1;
    public NotificationsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 7 is the highest index, 6, plus one for the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7
                , null, viewIndexes));
    }
    private NotificationsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot-0 root is passed as a field as well as serving as the binding root, and it has
        // its tag cleared below. The cast types must match the layout's views, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (ExtendedFloatingActionButton) bindings[3]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (ShimmerFrameLayout) bindings[5]
                , (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the plain tag is cleared, so the binding is attached to the root.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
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
    public final boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reached through the rebind that requestRebind schedules. It only resets dirtyFlags, so
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
