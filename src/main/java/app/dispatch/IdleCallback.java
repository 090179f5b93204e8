package app.dispatch;

/**
 * Given to a PerfTracker to keep an idle handler on its queue: while one is set, the queue's idle handler stays
 * registered.
 */
public interface IdleCallback {
}
