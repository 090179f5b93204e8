/*
 * Checks that events accepted by a child EventHandler reach the handler methods of its parent. The
 * parent records each call together with the event's string form. A LifecycleEvent built with 2
 * reaches onSessionEnd as "DisconnectEvent". A TaskSuccessEvent for "OpenSocketTask" reaches
 * onIdleEvent when built with 0 and onTimerEvent when built with 1.
 */
package app.events;

import static org.junit.Assert.assertEquals;

import app.connection2.EventHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class LifecycleEventTest {

    static final class Parent extends EventHandler {
        final List<String> seen = new ArrayList<>();

        Parent() {
            // The null first argument leaves this handler with no parent, while the child below
            // passes this handler in that place.
            super(null, "Parent", "test");
        }

        @Override
        public void onSessionEnd(LifecycleEvent event) {
            seen.add("sessionEnd:" + event);
        }

        @Override
        public void onIdleEvent(TaskSuccessEvent event) {
            seen.add("idle:" + event);
        }

        @Override
        public void onTimerEvent(TaskSuccessEvent event) {
            seen.add("timer:" + event);
        }
    }

    @Test
    public void eventsReachTheirHandlerThroughTheParentState() {
        Parent parent = new Parent();
        EventHandler child = new EventHandler(parent, "Child", "test") { };
        // The events are accepted by the child, which has no handler methods of its own, so each
        // entry in seen came through the parent.
        new LifecycleEvent(2).accept(child);
        new TaskSuccessEvent("OpenSocketTask", 0).accept(child);
        new TaskSuccessEvent("OpenSocketTask", 1).accept(child);
        assertEquals(List.of("sessionEnd:DisconnectEvent", "idle:SecondaryTaskSuccessEvent", "timer:TaskSuccessEvent"),
                parent.seen);
    }
}
