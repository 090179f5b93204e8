/*
 * Binds a pre-announcements layout whose root is a CardView. mapBindings collects four slots: the
 * root in slot 0, and the container, pager and indicator in slots 1 to 3. The root and slot 1 go
 * to the BaseRecyclerBinding base; the pager and indicator are cast into locals. dirtyFlags then
 * drives the rebind cycle: invalidateAll sets it to 1 and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenia.v9.R;

import me.relex.circleindicator.CircleIndicator3;

public final class PreAnnouncementsBinding extends BaseRecyclerBinding {
   public static final SparseIntArray viewIdMap;
   /**
    * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
    */
   public long dirtyFlags = -1L;

   public PreAnnouncementsBinding(View view, DataBindingComponent component) {
      this(view, component, mapBindings(component, view, 4, (IncludedLayouts)null, viewIdMap));
   }

   // Takes the views found once by mapBindings so they can be handed to the base class.
   private PreAnnouncementsBinding(View view, DataBindingComponent component, Object[] bindings) {
      // Slot 1 is passed before slot 0 here, following the base's parameter order.
      super(component, view, 0, (ConstraintLayout)bindings[1], (CardView)bindings[0]);
      CircleIndicator3 circleIndicator = (CircleIndicator3)bindings[3];
      ViewPager2 vpPreAnnouncements = (ViewPager2)bindings[2];
      ((CardView)this.container).setTag((Object)null);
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
         // Setting 1 while holding the lock keeps hasPendingBindings from reading a half-updated
         // state.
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
      // No variables exist; any id is answered with true and the value is discarded.
      return true;
   }

   static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.clSpecialContainer, 1);
      viewIdMap.put(R.id.vpPreAnnouncements, 2);
      viewIdMap.put(R.id.circle_indicator, 3);
   }
}
