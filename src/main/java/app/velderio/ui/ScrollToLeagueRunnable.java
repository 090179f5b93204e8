/*
 * Runnable that schedules a ReloadTask with code 3 for the lobby, carrying the refresh flag,
 * through BetOptionHelper.postDelayed after delayMillis. Because it is itself posted to a view,
 * the reload waits for that post and then for the delay.
 */
package app.velderio.ui;

import com.n8.sbk.view.sportbook.SportBookLobbyFragment;

import kotlin.jvm.internal.Intrinsics;
import betoptions.BetOptionHelper;
import tasks.ReloadTask;

public final class ScrollToLeagueRunnable implements Runnable {
   public final long delayMillis;

   public final SportBookLobbyFragment lobby;

   public final boolean refresh;

   public ScrollToLeagueRunnable(long delayMillis, SportBookLobbyFragment lobby, boolean refresh) {
      this.delayMillis = delayMillis;
      this.lobby = lobby;
      this.refresh = refresh;
   }

   @Override
   public final void run() {
      SportBookLobbyFragment lobby = this.lobby;
      Intrinsics.checkNotNullParameter(lobby, "this$0");
      BetOptionHelper.postDelayed(new ReloadTask(3, lobby, refresh), delayMillis);
   }
}
