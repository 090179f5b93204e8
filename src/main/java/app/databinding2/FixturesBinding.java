/*
 * Binds a fixtures screen layout to typed view fields and has no data variables. The public
 * constructor runs mapBindings once to collect seven view slots. Slot 0 is the root, and slots 1
 * to 6 are found through the ids in viewIdMap. The private constructor casts these slots and hands
 * them to the base class. After that, dirtyFlags alone drives the rebind cycle: invalidateAll
 * raises it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.v9.app.common.view.V9GroupTabView;
import com.selvenia.v9.R;

public final class FixturesBinding extends FixturesBindingBase {
   /**
    * Maps each child view id to its slot in the bindings array; slot 0 has no entry because the
    * root is not looked up by id.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * Starts at -1, with every bit set, so a new object counts as pending before the constructor's
    * invalidateAll narrows it to 1.
    */
   public long dirtyFlags = -1L;

   public FixturesBinding(View view, DataBindingComponent component) {
      this(view, component, mapBindings(component, view, 7, (IncludedLayouts)null, viewIdMap));
   }

   // Takes the views found once by mapBindings so they can be handed to the base class.
   private FixturesBinding(View view, DataBindingComponent component, Object[] bindings) {
      // Arguments follow the base constructor's parameter order, not slot order: slot 4
      // (ivNoFixtures) comes before slot 3 (rvFixturesEvent), so any reorder in the base must be
      // matched here.
      super(component, view, (ConstraintLayout)bindings[0], (V9GroupTabView)bindings[1], (ImageView)bindings[4], (RecyclerView)bindings[3], (ShimmerFrameLayout)bindings[6], (SmartRefreshLayout)bindings[2], (AppCompatTextView)bindings[5]);
      // Clears the binding tag that mapBindings matched on the root view.
      this.rootLayout.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // No expressions are bound, so a pass only resets the flags to 0, and hasPendingBindings
      // stays false until the next invalidateAll.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The lock keeps this write consistent with the reads in hasPendingBindings;
         // requestRebind is called after the lock is released.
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
      viewIdMap.put(R.id.gtvStageGroup, 1);
      viewIdMap.put(R.id.srlFixtures, 2);
      viewIdMap.put(R.id.rvFixturesEvent, 3);
      viewIdMap.put(R.id.ivNoFixtures, 4);
      viewIdMap.put(R.id.tvNoFixtures, 5);
      viewIdMap.put(R.id.shimmerFixtureLayout, 6);
   }
}
