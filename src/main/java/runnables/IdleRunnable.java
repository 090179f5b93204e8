package runnables;

/**
 * The soccer details' match clock while the clock is stopped (no running time in the feed): it does nothing. The
 * kind is the merged runnable's; no other kind's body is in the tree.
 */
public final class IdleRunnable implements Runnable {
    public final int kind;

    public IdleRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
