package com.dortaria.diffusion.util.concurrent.threads;

import java.util.concurrent.atomic.AtomicInteger;

import java8.util.function.Supplier;

/**
 * A thread-local value, held in a field of {@link FastThreadLocalThread}s and in a
 * {@link ThreadLocal} for other threads.
 *
 * @param <T> the value type
 */
public class FastThreadLocal<T> {

    private static final AtomicInteger NEXT_INDEX = new AtomicInteger();
    private static final Object UNSET = new Object();

    private final int index = NEXT_INDEX.getAndIncrement();
    private final ThreadLocal<Object> fallback = new ThreadLocal<>();
    private final Supplier<? extends T> initial;

    /**
     * A thread local with no initial value.
     */
    public FastThreadLocal() {
        this(null);
    }

    private FastThreadLocal(Supplier<? extends T> initial) {
        this.initial = initial;
    }

    /**
     * @param supplier supplies the initial value of each thread
     * @param <T> the value type
     * @return a new thread local
     */
    public static <T> FastThreadLocal<T> withInitial(Supplier<? extends T> supplier) {
        return new FastThreadLocal<>(supplier);
    }

    /**
     * @return the current thread's value
     */
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = raw();
        if (value == null || value == UNSET) {
            if (initial == null) {
                return null;
            }
            final T init = initial.get();
            set(init);
            return init;
        }
        return (T) value;
    }

    /**
     * @param value the current thread's value
     */
    public void set(T value) {
        final Thread thread = Thread.currentThread();
        if (thread instanceof FastThreadLocalThread) {
            ((FastThreadLocalThread) thread).fastLocals(index)[index] = value;
        }
        else {
            fallback.set(value);
        }
    }

    /**
     * Removes the current thread's value.
     */
    public void remove() {
        final Thread thread = Thread.currentThread();
        if (thread instanceof FastThreadLocalThread) {
            ((FastThreadLocalThread) thread).fastLocals(index)[index] = null;
        }
        else {
            fallback.remove();
        }
    }

    private Object raw() {
        final Thread thread = Thread.currentThread();
        if (thread instanceof FastThreadLocalThread) {
            return ((FastThreadLocalThread) thread).fastLocals(index)[index];
        }
        return fallback.get();
    }
}
