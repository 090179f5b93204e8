package app.connection;

import com.evdedex.messaging.commands.tasks.UnAuthGetEngagementTask;
import com.evdedex.messaging.controller.AccountsController;

/**
 * The connection flow's steps built by kind (ConnectionHandlers): 2 is the unauthenticated engagement lookup of the
 * connect and reconnect chains (UnAuthGetEngagementTask on the flow's accounts); 0 (the idle chain's step), 1 (the
 * configuration fetch of the queue) and 3 (the brand's older-image clean-up) have no body in the tree (lost: not in
 * the tree): they do nothing and let the flow go on.
 */
public final class TimedStep extends ConnectionTask {
    public final int kind;
    public final Object source;

    public TimedStep(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final String getTaskName() {
        return "TimedStep" + kind;
    }

    @Override
    public final void execute() {
        if (kind == 2) {
            UnAuthGetEngagementTask engagementTask = new UnAuthGetEngagementTask((AccountsController) source);
            engagementTask.label = label;
            engagementTask.listener = listener;
            engagementTask.execute();
            return;
        }
        listener.onStarted();
    }
}
