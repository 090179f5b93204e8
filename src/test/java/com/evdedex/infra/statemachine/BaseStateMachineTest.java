/*
 * Checks that a BaseStateMachine runs a state change as the old state's exit, then the new state's
 * entry, then delivery of the event. It also checks that posted and delayed events go through
 * whatever IStateMachineExecutor is set. The stub states and events write every call into one
 * shared log, so the order of the calls becomes the asserted list.
 */
package com.evdedex.infra.statemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.evdedex.infra.statemachine.interfaces.IEvent;
import com.evdedex.infra.statemachine.interfaces.IState;
import com.evdedex.infra.statemachine.interfaces.IStateMachineExecutor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseStateMachineTest {
    /**
     * Record of each entry, exit and delivery made by the stubs; JUnit builds a new instance per
     * test, so each test starts with an empty list.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Stub state that logs its entry and exit under its name; toString gives the name, which the
     * event log lines use.
     */
    private IState state(String name) {
        return new IState() {
            @Override public void actionOnEntry() { log.add("enter " + name); }
            @Override public void actionOnExit() { log.add("exit " + name); }
            @Override public String toString() { return name; }
        };
    }

    /**
     * Stub event whose accept logs "name at state", so the log shows which state was active when
     * the event arrived.
     */
    private IEvent event(String name) {
        return new IEvent() {
            @Override public void accept(IState s) { log.add(name + " at " + s); }
            @Override public String toString() { return name; }
        };
    }

    @Test
    public void changeStateAndPassEventRunsExitEntryThenDeliversToTheNewState() {
        // The empty anonymous body subclasses BaseStateMachine for the test, passing "Test" to its
        // constructor.
        BaseStateMachine machine = new BaseStateMachine("Test") { };
        IState idle = state("idle");
        IState connecting = state("connecting");
        // idle becomes active with no "enter idle" line, since the expected log starts with "exit
        // idle".
        machine.initActiveState(idle);

        machine.changeStateAndPassEvent(connecting, event("connect"));

        assertSame(connecting, machine.activeState());
        // Expected order: idle exits, connecting enters, and only then is the event delivered,
        // with connecting already active.
        assertEquals(List.of("exit idle", "enter connecting", "connect at connecting"), log);
    }

    @Test
    public void postedEventsGoThroughTheExecutorAndCanBeWithdrawn() {
        BaseStateMachine machine = new BaseStateMachine("Test") { };
        machine.initActiveState(state("idle"));
        List<Runnable> pending = new ArrayList<>();
        // Executor stub: post applies the event at once, schedule only keeps the runnable in
        // pending, and cancel removes it, so a delayed event runs only if something runs that
        // runnable.
        machine.setStateMachineExecutor(new IStateMachineExecutor() {
            @Override public void post(IEvent e) { machine.apply(e); }
            @Override public Runnable schedule(IEvent e, long delayMillis) {
                Runnable r = () -> machine.apply(e);
                pending.add(r);
                return r;
            }
            @Override public void cancel(Runnable r) { pending.remove(r); }
            @Override public void shutdown() { }
            @Override public boolean isInitialized() { return true; }
        });

        machine.postEvent(event("now"));
        Runnable later = machine.postDelayEvent(event("timeout"), 1000);
        // The runnable given back by postDelayEvent is the one schedule made; cancelling it must
        // reach the executor's cancel and leave pending empty.
        machine.cancelDelayedEvent(later);

        // Only the posted event reached idle; the timeout never ran.
        assertEquals(List.of("now at idle"), log);
        assertEquals(0, pending.size());
    }
}
