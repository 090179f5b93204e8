/*
 * Applies four stored values to a JalveDorAdapter each time it is invoked.
 */
package app.lobby.events;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Carries a snapshot of footer, listener, groups and count to apply later to a JalveDorAdapter in
 * one call.
 */
public final class SessionStateUpdater extends Lambda implements Function0 {
   public final Integer count;
   public final SportDetailsCallback listener;
   public final JalveDorAdapter target;
   public final Map options;
   public final boolean enabled;

   public SessionStateUpdater(JalveDorAdapter target, SportDetailsCallback listener, boolean enabled, LinkedHashMap options, Integer count) {
      super(0);
      this.target = target;
      this.listener = listener;
      this.enabled = enabled;
      // The map reference is stored, not copied, so the adapter receives the map as it stands when
      // invoke runs.
      this.options = options;
      this.count = count;
   }

   @Override
   public final Object invoke() {
      // The setters run in a fixed order, listener first and count last; a null listener or count
      // is passed through unchecked.
      JalveDorAdapter target = this.target;
      target.setEventListenerOrProvider(this.listener);
      target.setShowLoadMore(this.enabled);
      target.setLeagueGroupsOrOddsHandlers(this.options);
      target.setSelectedIdOrPreviousItems(this.count);
      return Unit.INSTANCE;
   }
}
