/*
 * Binds a tutorial layout with four view slots. The root is in slot 0, and the alert text,
 * tutorial row and switch are in slots 1 to 3 through viewIdMap. Only the switch in slot 3 is
 * handed to the SwitchBinding base; the other two are cast into locals. dirtyFlags is the only
 * state: invalidateAll sets it to 1 and schedules a rebind, executeBindings returns it to 0, and
 * hasPendingBindings reports non-zero as pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class PcTutorialBinding extends SwitchBinding {
   public static final SparseIntArray viewIdMap;
   /**
    * -1 sets every bit, so the object counts as pending from creation until the first pass.
    */
   public long dirtyFlags = -1L;

   public PcTutorialBinding(View view, DataBindingComponent component) {
      this(view, component, mapBindings(component, view, 4, (IncludedLayouts)null, viewIdMap));
   }

   // Takes the views found once by mapBindings so they can be handed to the base class.
   private PcTutorialBinding(View view, DataBindingComponent component, Object[] bindings) {
      // If the view with id scTutorial is not a SwitchCompat, this cast throws and construction
      // fails.
      super(component, view, (SwitchCompat)bindings[3]);
      LinearLayoutCompat llPcTutorial = (LinearLayoutCompat)bindings[2];
      V9TextView tvPcAlertMsg = (V9TextView)bindings[1];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Read under the same lock as the writes in executeBindings and invalidateAll.
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.tvPcAlertMsg, 1);
      viewIdMap.put(R.id.llPcTutorial, 2);
      viewIdMap.put(R.id.scTutorial, 3);
   }
}
