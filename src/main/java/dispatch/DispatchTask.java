package dispatch;

/**
 * A merged runnable of which only kind 3 is built: the input bar's voice click (AmsEnterMessageClickListener's last
 * kind), submitted to the bar's voice recorder executor. Lost: not in the tree: its body; it does nothing.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
