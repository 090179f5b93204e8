/*
 * Binds a layout whose root is a NestedScrollableHost wrapping one RecyclerView, and hands the
 * RecyclerView to RecyclerBinding4. It declares no variables, so after construction the only state
 * is dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.NestedScrollableHost;
import com.selvenia.v9.R;

public final class NestedRecyclerBinding extends RecyclerBinding4  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // rv takes slot 1; slot 0 is the NestedScrollableHost root, so the array has two
                // slots.
                sViewsWithIds.put(R.id.rv, 1);
                }
    public long dirtyFlags;
    
    public NestedRecyclerBinding(View varlet, DataBindingComponent Id) {
        this(varlet, Id, ViewDataBinding.mapBindings(Id, varlet, 2, null, sViewsWithIds));
        }

    // Takes the views mapped once by the public constructor.
    private NestedRecyclerBinding(View varlet, DataBindingComponent Id, Object[] bindings) {
        // Slot 1 goes to RecyclerBinding4. The root in slot 0 is then cast to
        // NestedScrollableHost, which fails for any other root type.
        super(Id, varlet, (RecyclerView) bindings[1]);
                dirtyFlags = -1L;
                ((NestedScrollableHost) bindings[0]).setTag(null);
                setRootTag(varlet);
            invalidateAll();
        }
        @Override
        public final void executeBindings() {
            synchronized(this) {
                dirtyFlags = 0L;
              }
        }
        
        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) return true;
                }
          return false;
            }
        
        @Override
        public final void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
                }
                // Schedules executeBindings for a later pass rather than running it now.
                requestRebind();
            }
            @Override
        public final boolean setVariable(int variableId, final Object variable) {
                    return true;
              }
              @Override
        public final boolean onFieldChange(int localFieldId, final Object observable, final int switch1) {
            // No observed field exists, so no change ever asks for a rebind.
            return false;
            }
}
