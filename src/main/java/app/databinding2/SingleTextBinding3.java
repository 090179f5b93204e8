/*
 * Binds a layout whose single bound view is a V9TextView. The view goes to V9TextBinding straight
 * from a one-slot mapBindings result, without a second constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public final class SingleTextBinding3 extends V9TextBinding  {

    
    public long dirtyFlags;
    
    public SingleTextBinding3(View varlet, DataBindingComponent Id) {
        // With no id map, the one slot is filled from the view's binding tag; the cast fails if
        // that view is not a V9TextView.
        super(Id, varlet, (V9TextView) ViewDataBinding.mapBindings(Id, varlet, 1, null, null)[0]);
                dirtyFlags = -1L;
                // Clears the tag on the base class's text field once mapping is done.
                text.setTag(null);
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
                // Asks for a later executeBindings pass; the flag stays 1 until then.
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
