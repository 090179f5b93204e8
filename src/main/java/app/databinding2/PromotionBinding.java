/*
 * Binds a promotion layout with ten view slots: the root in slot 0 and nine id-mapped children in
 * slots 1 to 9. The private constructor hands three slots to the IconTextBinding base: the
 * new-badge image and the amount and title texts. It only casts the other six into locals. After
 * that, dirtyFlags alone drives the rebind cycle: invalidateAll sets it to 1 and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports non-zero as pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class PromotionBinding extends IconTextBinding {
   /**
    * One entry per child view; every slot number must stay below the 10 passed to mapBindings.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * -1 marks the binding pending until invalidateAll narrows the value to 1.
    */
   public long dirtyFlags = -1L;

   public PromotionBinding(View view, DataBindingComponent component) {
      this(view, component, mapBindings(component, view, 10, (IncludedLayouts)null, viewIdMap));
   }

   // Takes the views found once by mapBindings so they can be handed to the base class.
   private PromotionBinding(View view, DataBindingComponent component, Object[] bindings) {
      // Passes slots 1, 6 and 8 (ivPromotionNew, tvPromotionAmount, tvPromotionTitle) in the
      // base's parameter order; tvPromotionCurrency in slot 7 is not among them.
      super(component, view, (ImageView)bindings[1], (V9TextView)bindings[6], (V9TextView)bindings[8]);
      // These six casts still run, so a changed view type in the layout makes construction fail
      // here.
      CardView cvPromoBanner = (CardView)bindings[2];
      AppCompatImageView ivPromoBanner = (AppCompatImageView)bindings[9];
      AppCompatImageView ivPromoDivider = (AppCompatImageView)bindings[4];
      AppCompatImageView ivPromotion = (AppCompatImageView)bindings[3];
      V9TextView tvPromotion = (V9TextView)bindings[5];
      V9TextView tvPromotionCurrency = (V9TextView)bindings[7];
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
      synchronized(this) {
         // Only bit 0 is used; hasPendingBindings reports true for this value until
         // executeBindings runs.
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
      // No variables are declared; the value is dropped and true is returned.
      return true;
   }

   static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.ivPromotionNew, 1);
      viewIdMap.put(R.id.cvPromoBanner, 2);
      viewIdMap.put(R.id.ivPromotion, 3);
      viewIdMap.put(R.id.ivPromoDivider, 4);
      viewIdMap.put(R.id.tvPromotion, 5);
      viewIdMap.put(R.id.tvPromotionAmount, 6);
      viewIdMap.put(R.id.tvPromotionCurrency, 7);
      viewIdMap.put(R.id.tvPromotionTitle, 8);
      viewIdMap.put(R.id.ivPromoBanner, 9);
   }
}
