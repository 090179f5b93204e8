/*
 * Binds a layout made of an icon and a label under a ConstraintLayout root, with no variables. The
 * public constructor maps three slots and the private one passes them to ImageTextBinding3. After
 * that, dirtyFlags only tracks whether a scheduled rebind is still pending.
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

public final class DayItemBinding extends ImageTextBinding3  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // dayLabel and dayIcon fill slots 1 and 2, leaving slot 0 for the root.
                sViewsWithIds.put(R.id.dayLabel, 1);
                sViewsWithIds.put(R.id.dayIcon, 2);
                }
    public long dirtyFlags;
    
    public DayItemBinding(View varlet, DataBindingComponent Id) {
        this(varlet, Id, ViewDataBinding.mapBindings(Id, varlet, 3, null, sViewsWithIds));
        }

    // Takes the views mapped once by the public constructor.
    private DayItemBinding(View varlet, DataBindingComponent Id, Object[] bindings) {
        // Unlike the other bindings here, ImageTextBinding3 takes the root view first and the
        // component last; slot 0 is passed as the ConstraintLayout.
        super(varlet, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (V9TextView) bindings[1], Id);
                dirtyFlags = -1L;
                // Clears the tag on the root field now that mapping is finished.
                root.setTag(null);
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
                    return true;
              }
              @Override
        public final boolean onFieldChange(int localFieldId, final Object observable, final int switch1) {
            return false;
            }
}
