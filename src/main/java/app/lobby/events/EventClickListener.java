/*
 * Handles taps on an event row of a league list, with the mode fixed by which constructor is used.
 * Mode 0 forwards the event to the owner's callback as a selection. Mode 1 flips the event's
 * favourite flag and updates the star. Both play the click feedback first and reach the callback
 * only if the owner has one at click time.
 */
package app.lobby.events;

import android.view.View;

import com.n8.sbk.model.sbkmodel.GeneralEvent;

import kotlin.jvm.internal.Intrinsics;
import app.util.UiHelper;

public final class EventClickListener implements View.OnClickListener {
   public final int mode;
   public final EventViewHolder2 holder;
   public final LeagueAdapter owner;
   public final GeneralEvent event;

   /**
    * The argument order (holder, owner, event) selects mode 0, the row-selection path.
    */
   public EventClickListener(EventViewHolder2 holder, LeagueAdapter owner, GeneralEvent event) {
      this.mode = 0;
      this.holder = holder;
      this.owner = owner;
      this.event = event;
   }

   /**
    * The argument order (event, holder, owner) selects mode 1, the favourite-star path; the fields
    * are the same and only the mode differs.
    */
   public EventClickListener(GeneralEvent event, EventViewHolder2 holder, LeagueAdapter owner) {
      this.mode = 1;
      this.event = event;
      this.holder = holder;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      GeneralEvent event = this.event;
      LeagueAdapter owner = this.owner;
      EventViewHolder2 holder = this.holder;
      switch(mode) {
      case 0: {
         Intrinsics.checkNotNullParameter(holder, "$holder");
         Intrinsics.checkNotNullParameter(owner, "this$0");
         Intrinsics.checkNotNullParameter(event, "$event");
         UiHelper.performClickFeedback();
         View itemView = holder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
         UiHelper.applyClickEffect(itemView);
         // The callback is read at click time, so one set or cleared after binding still applies;
         // when it is null the tap gives only visual feedback.
         SportDetailsCallback listener = owner.callback;
         if (listener != null) {
            listener.onEventSelected(event);
         }
         break;
      }
      default: {
         // Toggles the favourite flag
         Intrinsics.checkNotNullParameter(event, "$event");
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(owner, "this$1");
         UiHelper.performClickFeedback();
         event.setIsFavorite(!event.getIsFavorite());
         // The star shows the flag as just written, before the callback hears of it: a flag that
         // was false becomes true and the star turns selected.
         holder.favStar.setSelected(event.getIsFavorite());
         SportDetailsCallback listener = owner.callback;
         if (listener != null) {
            listener.onEventLongClick(event);
         }
      }
      }

   }
}
