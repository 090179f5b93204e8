/*
 * Tracks which parlay row owns the stake keyboard when a stake field gains focus, and does nothing
 * when focus is lost. Either mode moves the adapter's selectedIndex to this row, redraws the
 * previously selected row and binds this row's keyboard to its stake input. Mode 0 also keeps
 * adapter.focusTag, so refocusing a view with the same tag skips the extra focus request and the
 * delayed refresh. Any other mode always schedules the refresh.
 */
package app.lobby.events;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;
import com.n8.sbk.utils.JalveDorKeyboard;

import analytics.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import tasks.IndexedRunnable;

public final class JalveDorFocusListener implements View.OnFocusChangeListener {
   public final JalveDorAdapter2 adapter;
   public final int position;
   public final ParlayComboViewHolder holder;
   public final JalveDorSetting setting;
   public final int mode;

   public JalveDorFocusListener(JalveDorAdapter2 adapter, int position, ParlayComboViewHolder holder, JalveDorSetting setting, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
      this.setting = setting;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      int mode = this.mode;
      JalveDorSetting setting = this.setting;
      ParlayComboViewHolder holder = this.holder;
      int position = this.position;
      JalveDorAdapter2 adapter = this.adapter;
      switch(mode) {
      case 0:
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(holder, "this$1");
         Intrinsics.checkNotNullParameter(setting, "$betSetting");
         if (hasFocus) {
            // The old index is saved before it is overwritten so that notifyItemChanged redraws
            // the row losing selection; moving from row 2 to row 5 redraws row 2.
            int previous = adapter.selectedIndex;
            adapter.selectedIndex = position;
            adapter.notifyItemChanged(previous);
            JalveDorKeyboard keyboard = holder.keyboard;
            EditText stakeInput = holder.stakeInput;
            adapter.bindKeyboard(keyboard, stakeInput, setting, position);
            // Focus moved from another view: take focus and refresh after a short delay
            if (!Intrinsics.areEqual(adapter.focusTag, view.getTag())) {
               stakeInput.requestFocus();
               Handler handler = AppHelper.getMainHandler();
               // The delayed refresh is skipped when no main handler is available.
               if (handler != null) {
                  handler.postDelayed(new IndexedRunnable(holder.adapter, position, 7), 100L);
               }
            }

            // Stored even when the tags already match, so the next focus change compares against
            // this view.
            adapter.focusTag = view.getTag();
         }
         break;
      default:
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(holder, "this$1");
         Intrinsics.checkNotNullParameter(setting, "$betSetting");
         if (hasFocus) {
            // Notifying before the index changes also redraws the old row, the same outcome as
            // mode 0 with the steps in a different order.
            adapter.notifyItemChanged(adapter.selectedIndex);
            adapter.selectedIndex = position;
            adapter.bindKeyboard(holder.keyboard, holder.stakeInput, setting, position);
            Handler handler = AppHelper.getMainHandler();
            if (handler != null) {
               handler.postDelayed(new IndexedRunnable(holder.adapter, position, 7), 100L);
            }
         }
      }

   }
}
