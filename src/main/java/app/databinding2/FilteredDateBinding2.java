/*
 * Binds a filtered-date layout of four slots under a ConstraintLayout root and hands only the
 * FilterView to FilterBinding3. It has no variables or observed fields. Its binding methods
 * therefore do nothing beyond setting and clearing a pending flag under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.FilterView;
import com.selvenia.v9.R;

public final class FilteredDateBinding2 extends FilterBinding3  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // clDate, tvFilteredDate and fvFilterStatus take slots 1 to 3. Only slot 3 reaches
                // the base class; the other two are mapped but not kept.
                sViewsWithIds.put(R.id.clDate, 1);
                sViewsWithIds.put(R.id.tvFilteredDate, 2);
                sViewsWithIds.put(R.id.fvFilterStatus, 3);
                }
    public long dirtyFlags;
    
    public FilteredDateBinding2(View varlet, DataBindingComponent Id) {
        this(varlet, Id, ViewDataBinding.mapBindings(Id, varlet, 4, null, sViewsWithIds));
        }

    // Takes the views mapped once by the public constructor.
    private FilteredDateBinding2(View varlet, DataBindingComponent Id, Object[] bindings) {
        super(Id, varlet, (FilterView) bindings[3]);
                // Every bit set marks the binding fully dirty until invalidateAll narrows it to 1.
                dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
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
                // Returns true from construction or invalidateAll until the next executeBindings.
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
                    // Every variable id is reported as set.
                    return true;
              }
              @Override
        public final boolean onFieldChange(int localFieldId, final Object observable, final int switch1) {
            return false;
            }
}
