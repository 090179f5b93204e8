/*
 * Restyles one bet-type row at a later moment: when run, it sets a background drawable on the home
 * market layout (mode 0) or the away one (any other mode) and shows that side's down and up
 * arrows. It then asks the adapter to rebind the same position. The holder's adapter position is
 * compared with the stored position before anything is styled.
 */
package app.jalvedor;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import analytics.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastManager;
import app.util.Views;

public final class MarketDetailRefresher implements Runnable {
   public final BetTypeViewHolder holder;
   public final int position;
   public final ParleyMarketAdapter adapter;
   /**
    * Drawable resource id that is loaded and set as the chosen market layout's background.
    */
   public final int drawableRes;
   /**
    * 0 selects the home views; every other value takes the away branch.
    */
   public final int mode;

   public MarketDetailRefresher(BetTypeViewHolder holder, int drawableRes, ParleyMarketAdapter adapter, int position, int mode) {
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
      // Both branches make the same calls and differ only in which side's layout and arrows they
      // use.
      switch (this.mode) {
         case 0: {
            // Kotlin runtime checks that throw if the captured holder or adapter is null.
            Intrinsics.checkNotNullParameter(this.holder, "this$0");
            Intrinsics.checkNotNullParameter(this.adapter, "this$1");
            ToastManager manager = AppHelper.getSharedInstance();
            Activity activity = manager != null ? manager.activity : null;
            // If there is no shared activity, the row's own context loads the drawable.
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.holder.homeMarketLayout.getContext(), this.drawableRes);
            this.holder.homeMarketLayout.setBackground(drawable);
            Views.show(this.holder.homeDownArrow);
            Views.show(this.holder.homeUpArrow);
            // Rebinding after the style change makes the adapter's bind for this position run on
            // the updated views.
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
            Views.show(this.holder.awayDownArrow);
            Views.show(this.holder.awayUpArrow);
            this.adapter.notifyItemChanged(this.position);
            return;
         }
      }

   }
}
