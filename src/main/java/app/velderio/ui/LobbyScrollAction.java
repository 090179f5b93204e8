/*
 * Zero-argument Kotlin function that, when invoked, queues two steps on the lobby's banner list: a
 * ViewAction with code 2 run once the list is laid out, then a posted ScrollToLeagueRunnable that
 * carries the delay and refresh flag on to a later reload. The binding is read before each step,
 * and each step is skipped when the binding or its banner list is null.
 */
package app.velderio.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.view.sportbook.SportBookLobbyFragment;

import app.databinding.MainPageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import viewactions.ViewAction;
import app.view.ViewCompatUtils;

public final class LobbyScrollAction extends Lambda implements Function0 {
   public final SportBookLobbyFragment lobby;

   public final long delayMillis;

   public final boolean refresh;

   public LobbyScrollAction(long delayMillis, SportBookLobbyFragment lobby, boolean refresh) {
      super(0);
      this.lobby = lobby;
      this.delayMillis = delayMillis;
      this.refresh = refresh;
   }

   @Override
   public final Object invoke() {
      SportBookLobbyFragment lobby = this.lobby;
      MainPageBinding binding = (MainPageBinding) lobby.binding;
      if (binding != null) {
         RecyclerView bannerList = binding.bannerList;
         if (bannerList != null) {
            ViewCompatUtils.runWhenLaidOut(bannerList, new ViewAction(2, bannerList));
         }
      }

      MainPageBinding currentBinding = (MainPageBinding) lobby.binding;
      if (currentBinding != null) {
         View bannerView = currentBinding.bannerList;
         if (bannerView != null) {
            // post() queues the runnable on the view's UI thread message queue, so it runs after
            // this call returns, not inside it.
            bannerView.post(new ScrollToLeagueRunnable(delayMillis, lobby, refresh));
         }
      }

      return Unit.INSTANCE;
   }
}
