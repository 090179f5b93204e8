/*
 * Binds the home content layout by collecting six view slots with mapBindings and passing five of
 * them, cast, to the BetSettingBridge base. Slots 2 to 5 come from viewIdMap ids. Slot 0 (the
 * root) and slot 1 have no id entry, so they can only be filled from binding tags. The constructor
 * clears the tags on contentLayout and the root. dirtyFlags is the only state: invalidateAll sets
 * it to 1, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvenia.v9.R;

public final class HomeContentBinding extends BetSettingBridge {
   /**
    * Numbering starts at 2 because slots 0 and 1 are filled from tagged views rather than id
    * lookups.
    */
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags = -1L;

   public HomeContentBinding(View view, DataBindingComponent component) {
      this(view, component, mapBindings(component, view, 6, (IncludedLayouts)null, viewIdMap));
   }

   // Takes the views found once by mapBindings so they can be handed to the base class.
   private HomeContentBinding(View view, DataBindingComponent component, Object[] bindings) {
      // Slot 1 goes first, but slots 5 and 3 are passed ahead of 4 and 2; the base's parameter
      // order, not the slot numbers, decides the sequence.
      super(component, view, (LinearLayoutCompat)bindings[1], (LinearLayoutCompat)bindings[5], (RecyclerView)bindings[3], (ShimmerFrameLayout)bindings[4], (SmartRefreshLayout)bindings[2]);
      // Removes the binding marker from the view now that mapBindings has found it.
      this.contentLayout.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // A pass binds nothing, so it only returns the state to clean.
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
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so a field change never marks this binding dirty.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.srHome, 2);
      viewIdMap.put(R.id.rvMain, 3);
      viewIdMap.put(R.id.shimmerLayout, 4);
      viewIdMap.put(R.id.llSportContent, 5);
   }
}
