/*
 * Binds the splash layout with six view slots: the root in slot 0, and a guideline, image, version
 * text, progress bar and progress text in slots 1 to 5. The progress bar, progress text and
 * version text go to the ProgressTextBinding base, while the guideline and image are only cast
 * into locals. dirtyFlags is the only state: invalidateAll sets it to 1 and schedules a rebind,
 * executeBindings clears it to 0, and hasPendingBindings reports any non-zero value as pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class SplashBinding extends ProgressTextBinding {
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags = -1L;

   public SplashBinding(View view, DataBindingComponent component) {
      this(view, component, mapBindings(component, view, 6, (IncludedLayouts)null, viewIdMap));
   }

   // Takes the views found once by mapBindings so they can be handed to the base class.
   private SplashBinding(View view, DataBindingComponent component, Object[] bindings) {
      // The order is slot 4, 5, 3, following the base's parameters rather than the slot numbers.
      super(component, view, (ProgressBar)bindings[4], (V9TextView)bindings[5], (V9TextView)bindings[3]);
      // The guideline and image casts still check the view types found in the layout.
      Guideline glTop = (Guideline)bindings[1];
      AppCompatImageView ivSplash = (AppCompatImageView)bindings[2];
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
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      // The lock keeps this write in step with the read in hasPendingBindings.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      // Schedules the pass that later calls executeBindings.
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
      viewIdMap.put(R.id.glTop, 1);
      viewIdMap.put(R.id.ivSplash, 2);
      viewIdMap.put(R.id.tvVersion, 3);
      viewIdMap.put(R.id.pbLoading, 4);
      viewIdMap.put(R.id.tvProgress, 5);
   }
}
