package app.common.base;

import adapter.ItemHolder;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import bindable.BindableItem;
import bindable.LeagueDetailsViewHolder;

/**
 * Base item that keeps a data binding only while it is bound to a holder.
 */
public abstract class DataBindingItem extends BindableItem {
   public ViewDataBinding binding;

   public void recycleBinding(LeagueDetailsViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // The reference is dropped on recycle so the item does not hold the view tree of a reused
      // holder.
      this.binding = null;
      super.recycleHolder(viewHolder);
   }

   @Override
   public void recycleHolder(ItemHolder holder) {
      this.recycleBinding((LeagueDetailsViewHolder)holder);
   }
}
