/*
 * Binds a layout with a ConstraintLayout root holding a single AppCompatImageView, which goes to
 * ImageBinding3. No variables or observed fields exist. The binding methods only maintain
 * dirtyFlags, which invalidateAll sets to 1 and executeBindings resets to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class PatternBinding extends ImageBinding3  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // ivPattern takes slot 1, the only id mapped; slot 0 is the root.
                sViewsWithIds.put(R.id.ivPattern, 1);
                }
    public long dirtyFlags;
    
    public PatternBinding(View varlet, DataBindingComponent Id) {
        this(varlet, Id, ViewDataBinding.mapBindings(Id, varlet, 2, null, sViewsWithIds));
        }

    // Takes the views mapped once by the public constructor.
    private PatternBinding(View varlet, DataBindingComponent Id, Object[] bindings) {
        // If the ivPattern view is absent from the inflated tree, slot 1 stays null and null is
        // passed on.
        super(Id, varlet, (AppCompatImageView) bindings[1]);
                dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // Tags the root with this binding so it can be found from the view later.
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
                // The check reads the flag under the same lock that invalidateAll uses to write
                // it.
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
                    return true;
              }
              @Override
        public final boolean onFieldChange(int localFieldId, final Object observable, final int switch1) {
            return false;
            }
}
