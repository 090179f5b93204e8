/*
 * A Groupie data-binding item base that keeps the current binding in a field and sets it back to
 * null when the view holder is unbound, so the item stops pointing at a recycled view.
 */
package app.common.base;

import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.databinding.GroupieViewHolder;
import com.xwray.groupie.databinding.BindableItem;
import kotlin.jvm.internal.Intrinsics;

public abstract class DataBindingItem<T extends ViewDataBinding> extends BindableItem<T> {
   public T binding;

   public void recycleBinding(GroupieViewHolder<T> viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      this.binding = null;
      super.unbind(viewHolder);
   }

   @Override
   public void unbind(GroupieViewHolder<T> holder) {
      this.recycleBinding(holder);
   }
}
