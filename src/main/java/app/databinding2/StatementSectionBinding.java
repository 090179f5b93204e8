/*
 * Binds a statement-section header with a title and an end title under a ConstraintLayout root,
 * and passes both text views to TwoTextBinding3. It has no variables, so the binding lifecycle
 * reduces to a dirtyFlags value. invalidateAll sets it and executeBindings clears it, both under
 * the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class StatementSectionBinding extends TwoTextBinding3  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // The title takes slot 1 and the end title slot 2; slot 0 is the root.
                sViewsWithIds.put(R.id.tvStatementSectionTitle, 1);
                sViewsWithIds.put(R.id.tvStatementSectionEndTitle, 2);
                }
    public long dirtyFlags;
    
    public StatementSectionBinding(View varlet, DataBindingComponent Id) {
        this(varlet, Id, ViewDataBinding.mapBindings(Id, varlet, 3, null, sViewsWithIds));
        }

    // Takes the views mapped once by the public constructor.
    private StatementSectionBinding(View varlet, DataBindingComponent Id, Object[] bindings) {
        // The end title (slot 2) is passed first, then the title (slot 1).
        super(Id, varlet, (V9TextView) bindings[2],
                (V9TextView) bindings[1]);
                dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // Marks the root view as owned by this binding.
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
                requestRebind();
            }
            @Override
        public final boolean setVariable(int variableId, final Object variable) {
                    // Reports success for any variable id.
                    return true;
              }
              @Override
        public final boolean onFieldChange(int localFieldId, final Object observable, final int switch1) {
            // With no observed fields, no change triggers a rebind.
            return false;
            }
}
