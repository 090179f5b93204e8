package runnables;

/**
 * A merged runnable of which only kind 28 is built: the input bar's mic long press (MultiTargetLongClickListener kind
 * 0), submitted to the bar's voice recorder executor. Lost: not in the tree: its body (the recording's start); it
 * does nothing.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
