package com.dortaria.diffusion.util.concurrent.threads;

/**
 * A thread that holds the values of {@link FastThreadLocal}s in a field of its own.
 */
public class FastThreadLocalThread extends Thread {

    private Object[] fastLocals = new Object[8];

    /**
     * @param target the task
     * @param name the thread name
     */
    public FastThreadLocalThread(Runnable target, String name) {
        super(target, name);
    }

    Object[] fastLocals(int index) {
        if (index >= fastLocals.length) {
            final Object[] larger = new Object[Math.max(index + 1, fastLocals.length * 2)];
            System.arraycopy(fastLocals, 0, larger, 0, fastLocals.length);
            fastLocals = larger;
        }
        return fastLocals;
    }
}
