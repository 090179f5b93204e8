/*
 * Runs a state machine's events on a dedicated dispatch queue. post and schedule wrap each event
 * with this executor in an ActionTask and hand it to the queue, either at once or after a delay.
 * Every post and schedule first checks that the queue thread is alive. Once shutdown has quit the
 * queue, events are dropped and a log line is written instead.
 */
package infra.statemachine;

import app.messaging.ActionTask;
import app.util2.PerfTracker;
import com.evdedex.infra.statemachine.BaseStateMachine;
import com.evdedex.infra.statemachine.interfaces.IEvent;
import com.evdedex.infra.statemachine.interfaces.IStateMachineExecutor;
import logging.Logger;

/**
 * Runs a state machine's events on its own dispatch queue (was the merged Context2's kind 3).
 */
public final class StateMachineExecutor implements IStateMachineExecutor {
    public final String tag;
    public final BaseStateMachine machine;
    public final PerfTracker queue;

    public StateMachineExecutor(BaseStateMachine machine, String tag) {
        this.tag = tag;
        this.machine = machine;
        // The queue is named after the tag that isDispatchQueueDead logs with.
        this.queue = new PerfTracker(tag);
    }

    @Override
    public void post(IEvent event) {
        if (!isDispatchQueueDead()) {
            queue.post(new ActionTask(this, event));
        }
    }

    @Override
    public Runnable schedule(IEvent event, long delayMillis) {
        // Returns null when the queue is dead; otherwise the returned task is the handle that
        // cancel removes from the queue.
        ActionTask task = null;
        if (!isDispatchQueueDead()) {
            task = new ActionTask(this, event);
            queue.postDelayed(task, delayMillis);
        }
        return task;
    }

    @Override
    public void cancel(Runnable delayedRunnable) {
        queue.removeCallbacks(delayedRunnable);
    }

    @Override
    public void shutdown() {
        queue.quit();
    }

    @Override
    public boolean isInitialized() {
        return !isDispatchQueueDead();
    }

    /**
     * A dead queue logs on every check, so each post made after shutdown writes its own line.
     */
    public boolean isDispatchQueueDead() {
        if (!queue.isAlive()) {
            Logger.log(tag, "State Machine DispatchQueue is dead.");
            return true;
        }
        return false;
    }
}
