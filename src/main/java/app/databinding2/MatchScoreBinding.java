/*
 * Binds a match score layout with 25 view slots covering the period, home, away and penalty
 * sections. Slot 0 is the root, and slots 1 to 24 come from the ids in viewIdMap. The public
 * constructor runs mapBindings once, and the private one passes 22 of the slots, cast, to
 * MatchScoreBindingBase. Slots 3, 8 and 14 are only cast into locals. After that, dirtyFlags alone
 * drives the rebind cycle: invalidateAll sets it to 1 and schedules a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports non-zero as pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class MatchScoreBinding extends MatchScoreBindingBase {
   /**
    * Holds 24 entries, one per child slot. The array that mapBindings fills is sized by the 25
    * passed to it, so a new view needs both a new entry here and a larger count.
    */
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags = -1L;

   public MatchScoreBinding(View view, DataBindingComponent component) {
      this(view, component, mapBindings(component, view, 25, (IncludedLayouts)null, viewIdMap));
   }

   // Takes the views found once by mapBindings so they can be handed to the base class.
   private MatchScoreBinding(View view, DataBindingComponent component, Object[] bindings) {
      // Arguments follow the base's parameter order: the first is slot 11 (clAwayContainer), the
      // third is slot 0 (the root) and the last is slot 2 (tvPeriodTime). Each cast must match the
      // view type in the layout, or construction throws ClassCastException.
      super(component, view, (ConstraintLayout)bindings[11], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[17], (ConstraintLayout)bindings[1], (AppCompatImageView)bindings[13], (AppCompatImageView)bindings[23], (AppCompatImageView)bindings[7], (AppCompatImageView)bindings[21], (LinearLayoutCompat)bindings[22], (LinearLayoutCompat)bindings[19], (V9TextView)bindings[24], (V9TextView)bindings[16], (V9TextView)bindings[15], (V9TextView)bindings[12], (V9TextView)bindings[20], (V9TextView)bindings[10], (V9TextView)bindings[9], (V9TextView)bindings[6], (V9TextView)bindings[18], (V9TextView)bindings[4], (V9TextView)bindings[2]);
      // Slots 3, 8 and 14 are only held in locals, but each cast still checks the view's type.
      CardView cvScore = (CardView)bindings[3];
      LinearLayoutCompat llAwayDetails = (LinearLayoutCompat)bindings[14];
      LinearLayoutCompat llHomeDetails = (LinearLayoutCompat)bindings[8];
      // Clears the binding tag that mapBindings matched on the root.
      this.rootLayout.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // There are no bound expressions, so the pass only marks the binding clean.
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
         // 1 is the only flag bit this class sets; any non-zero value counts as pending.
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
      // The value is ignored and true is returned for any id, since no variables are declared
      // here.
      return true;
   }

   static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.clPeriodContainer, 1);
      viewIdMap.put(R.id.tvPeriodTime, 2);
      viewIdMap.put(R.id.cvScore, 3);
      viewIdMap.put(R.id.tvPeriodScore, 4);
      viewIdMap.put(R.id.clHomeContainer, 5);
      viewIdMap.put(R.id.tvHomeTime, 6);
      viewIdMap.put(R.id.ivHomeIcon, 7);
      viewIdMap.put(R.id.llHomeDetails, 8);
      viewIdMap.put(R.id.tvHomeText, 9);
      viewIdMap.put(R.id.tvHomeSubText, 10);
      viewIdMap.put(R.id.clAwayContainer, 11);
      viewIdMap.put(R.id.tvAwayTime, 12);
      viewIdMap.put(R.id.ivAwayIcon, 13);
      viewIdMap.put(R.id.llAwayDetails, 14);
      viewIdMap.put(R.id.tvAwayText, 15);
      viewIdMap.put(R.id.tvAwaySubText, 16);
      viewIdMap.put(R.id.clPenaltyContainer, 17);
      viewIdMap.put(R.id.tvPenaltyScore, 18);
      viewIdMap.put(R.id.llHomePenalty, 19);
      viewIdMap.put(R.id.tvHomePenaltyName, 20);
      viewIdMap.put(R.id.ivHomePenaltyIcon, 21);
      viewIdMap.put(R.id.llAwayPenalty, 22);
      viewIdMap.put(R.id.ivAwayPenaltyIcon, 23);
      viewIdMap.put(R.id.tvAwayPenaltyName, 24);
   }
}
