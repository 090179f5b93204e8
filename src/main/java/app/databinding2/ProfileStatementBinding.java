/*
 * Binds a profile statement layout that embeds a second binding, the summary count layout, and
 * keeps the two in step. mapBindings fills 12 slots: the root in slot 0, the include's parent in
 * slot 1, the included JalroToCountBinding in slot 2 and id-mapped views in slots 3 to 11.
 * setContainedBinding links the child, and afterwards invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each act on this object and then on the child. In
 * dirtyFlags, bit 1 marks a full rebind and bit 0 marks a change the child reports through
 * onFieldChange.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ProfileStatementBinding extends ProfileStatementBindingBase {
   /**
    * Tells mapBindings which included layout to turn into a binding object and which slot to store
    * it in.
    */
   public static final IncludedLayouts includedLayouts;
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags = -1L;

   public ProfileStatementBinding(View view, DataBindingComponent component) {
      // 12 slots must cover slot 2 for the include as well as ids up to slot 11.
      this(view, component, mapBindings(component, view, 12, includedLayouts, viewIdMap));
   }

   // Takes the views found once by mapBindings so they can be handed to the base class.
   private ProfileStatementBinding(View view, DataBindingComponent component, Object[] bindings) {
      // Slot 2 holds the included layout's binding object rather than a view, which is why it is
      // cast to JalroToCountBinding.
      super(component, view, (V9TextView)bindings[11], (JalroToCountBinding)bindings[2], (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[1], (ImageView)bindings[6], (V9TextView)bindings[9], (V9TextView)bindings[10]);
      View endGuideLine = (View)bindings[7];
      ImageView ivStatement = (ImageView)bindings[4];
      V9TextView tvStatement = (V9TextView)bindings[5];
      // Links the included binding to this one so that its rebind requests go through this
      // binding.
      this.setContainedBinding(this.summaryCount);
      this.summaryContainer.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
      // The child's pending work runs in the same pass, after this binding's own flags are
      // cleared.
      ViewDataBinding.executeBindingsOn(this.summaryCount);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.summaryCount.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 2 (bit 1) marks a full rebind and is kept apart from bit 0, which onFieldChange sets.
         this.dirtyFlags = 2L;
      }
      // The child is invalidated too, so a full rebind also refreshes the included layout.
      this.summaryCount.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 0 is the included binding; any other id is ignored and returns false.
      if (localFieldId != 0) {
         return false;
      }
      // Throws ClassCastException if the reported object is not the included binding type.
      JalroToCountBinding summaryBinding = (JalroToCountBinding)object;
      // Only fieldId 0 counts. For example, localFieldId 0 with fieldId 0 turns flags 0 into 1 and
      // returns true, while fieldId 5 leaves them at 0 and returns false.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarded so that the included layout follows the same lifecycle owner as this binding.
      this.summaryCount.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   static {
      includedLayouts = new IncludedLayouts(12);
      // The include inside slot 1 is item_statement_summary_count; its binding goes in slot 2 and
      // is inflated from that layout resource.
      includedLayouts.setIncludes(1, new String[]{"item_statement_summary_count"}, new int[]{2}, new int[]{R.layout.item_statement_summary_count});
      viewIdMap = new SparseIntArray();
      // Starts at 3 because slots 0 to 2 are the root, the include's parent and the include
      // itself.
      viewIdMap.put(R.id.clProfileStatementHeader, 3);
      viewIdMap.put(R.id.ivStatement, 4);
      viewIdMap.put(R.id.tvStatement, 5);
      viewIdMap.put(R.id.ivMore, 6);
      viewIdMap.put(R.id.endGuideLine, 7);
      viewIdMap.put(R.id.clPendingWithdrawal, 8);
      viewIdMap.put(R.id.tvPendingWithdrawal, 9);
      viewIdMap.put(R.id.tvPendingWithdrawalAmount, 10);
      viewIdMap.put(R.id.btnCancelWithdrawal, 11);
   }
}
