/*
 * Restyles one event row at a later moment: when run, it sets a background drawable on the home
 * market layout (mode 0) or the away one (any other mode) of an EventViewHolder4 and hides that
 * side's down and up arrows. It then asks EventListAdapter2 to rebind the row. No view is changed
 * when the holder's adapter position no longer matches the stored position.
 */
package app.jalvedor;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import analytics.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastManager;
import app.util.Views;

public final class MarketHeaderRefresher implements Runnable {
   public final EventViewHolder4 holder;
   public final int position;
   /**
    * Resource id of the background drawable applied to the chosen market layout.
    */
   public final int drawableRes;
   public final EventListAdapter2 adapter;
   /**
    * 0 selects the home views; any other value, negative ones included, selects the away views.
    */
   public final int mode;

   public MarketHeaderRefresher(EventViewHolder4 holder, int drawableRes, EventListAdapter2 adapter, int position, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.drawableRes = drawableRes;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void run() {
      // A holder recycled for another row is left alone; the row at position is still rebound.
      if (this.holder.getAdapterPosition() != this.position) {
         this.adapter.notifyItemChanged(this.position);
         return;
      }
      switch (this.mode) {
         case 0: {
            // Throw if the captured holder or adapter is null, before any view is touched.
            Intrinsics.checkNotNullParameter(this.holder, "this$0");
            Intrinsics.checkNotNullParameter(this.adapter, "this$1");
            ToastManager manager = AppHelper.getSharedInstance();
            Activity activity = manager != null ? manager.activity : null;
            // Loads the drawable with the shared activity, or the row's own context when there is
            // no shared instance or activity.
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.holder.homeMarketLayout.getContext(), this.drawableRes);
            this.holder.homeMarketLayout.setBackground(drawable);
            Views.hide(this.holder.homeDownArrow);
            Views.hide(this.holder.homeUpArrow);
            // Rebinding comes last, so the adapter's bind for this row runs after the background
            // and arrows have changed.
            this.adapter.notifyItemChanged(this.position);
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(this.holder, "this$0");
            Intrinsics.checkNotNullParameter(this.adapter, "this$1");
            ToastManager manager = AppHelper.getSharedInstance();
            Activity activity = manager != null ? manager.activity : null;
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.holder.awayMarketLayout.getContext(), this.drawableRes);
            this.holder.awayMarketLayout.setBackground(drawable);
            Views.hide(this.holder.awayDownArrow);
            Views.hide(this.holder.awayUpArrow);
            this.adapter.notifyItemChanged(this.position);
            return;
         }
      }

   }
}
