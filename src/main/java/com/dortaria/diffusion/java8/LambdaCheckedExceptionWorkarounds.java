package com.dortaria.diffusion.java8;

import java.util.concurrent.CompletionException;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;
import java8.util.function.Function;
import java8.util.function.Supplier;

/**
 * As Java Lambdas do not support checked exceptions we need to wrap functions that throw such exceptions.
 * This class contains a number of wrapper functions that allows function that are Exception throwing
 * but ensures that we utilise the sneaky throw approach to get the exception to the outer scope. This allows
 * new FunctionalInterfaces to be defined that succinctly show which checked exception they throw and which
 * can then be used within Lambdas without needing try / catch blocks everywhere.
 *
 */
@SuppressWarnings({"PMD.AvoidReassigningParameters", "PMD.AvoidRethrowingException"})
public final class LambdaCheckedExceptionWorkarounds {

    /** Exceptional Consumer.
     *
     */
    @FunctionalInterface
    public interface ExceptionalConsumer<T, E extends Exception> {

        /**
         * Accept.
         *
         * @param value value
         * @throws E exception
         */
        void accept(T value) throws E;
    }

    /** Exceptional BiConsumer.
     *
     */
    @FunctionalInterface
    public interface ExceptionalBiConsumer<T, U, E extends Exception> {

        /**
         * Accept.
         *
         * @param t value
         * @param u value
         * @throws E exception
         */
        void accept(T t, U u) throws E;
    }

    /** Exceptional Function.
     *
     */
    @FunctionalInterface
    public interface ExceptionalFunction<T, U, E extends Exception> {

        /**
         * Apply.
         *
         * @param value passed through
         * @return U result
         * @throws E exception
         */
        U apply(T value) throws E;
    }

    /** Exceptional Supplier.
     *
     */
    @FunctionalInterface
    public interface ExceptionalSupplier<T, E extends Exception> {

        /**
         * Get.
         *
         * @return T result
         * @throws E exception
         */
        T get() throws E;
    }

    /** Constructor disabled. */
    private LambdaCheckedExceptionWorkarounds() {
    }

    /**
     * Rethrow.
     *
     * @param consumer consumer
     * @return Consumer
     * @throws E exception
     */
    public static <T, E extends Exception> Consumer<T> rethrow(ExceptionalConsumer<T, E> consumer) throws E {
        // Any Exception from the consumer leaves the wrapper unwrapped and unchanged, not only E;
        // a RuntimeException is rethrown the same way.
        return t -> {
            try {
                consumer.accept(t);
            } catch (final Exception exception) {
                // Lets a checked exception escape Consumer.accept, which declares none; callers up
                // the stack must catch it even though javac does not make them.
                sneakyThrow(exception);
            }
        };
    }

    /**
     * Rethrow.
     *
     * @param consumer consumer
     * @return BiConsumer
     * @throws E exception
     */
    public static <T, U, E extends Exception> BiConsumer<T, U> rethrow(ExceptionalBiConsumer<T, U, E> consumer)
        throws E {
        // Same rethrow scheme as the one-argument consumer, for two arguments.
        return (t, u) -> {
            try {
                consumer.accept(t, u);
            } catch (final Exception exception) {
                sneakyThrow(exception);
            }
        };
    }

    /**
     * Rethrow function.
     *
     * @param function function
     * @return Function
     * @throws E exception
     */
    public static <T, U, E extends Exception> Function<T, U> rethrowFunction(ExceptionalFunction<T, U, E> function)
        throws E {
        // Rethrows whatever the function throws, unwrapped.
        return t -> {
            try {
                return function.apply(t);
            } catch (final Exception exception) {
                sneakyThrow(exception);
                // Never reached, since sneakyThrow always throws; the return is only there for the
                // compiler.
                return null;
            }
        };
    }

    /**
     * Rethrow.
     *
     * @param supplier supplier
     * @return Supplier
     * @throws E exception
     */
    public static <T, E extends Exception> Supplier<T> rethrow(ExceptionalSupplier<T, E> supplier) throws E {
        // Rethrows whatever the supplier throws, unwrapped.
        return () -> {
            try {
                return supplier.get();
            } catch (final Exception exception) {
                sneakyThrow(exception);
                // Never reached, since sneakyThrow always throws; the return is only there for the
                // compiler.
                return null;
            }
        };
    }

    /**
     * Rethrow as completion exception.
     *
     * @param function function
     * @return Function
     * @throws CompletionException exception
     */
    public static <T, U, E extends Exception> Function<T, U> rethrowAsCompletionException(
        ExceptionalFunction<T, U, E> function)
        throws CompletionException {
        // Unlike the other wrappers, this one wraps the exception, which suits CompletableFuture
        // stages that surface a CompletionException; runtime exceptions get wrapped as well.
        return t -> {
            try {
                return function.apply(t);
            } catch (final Exception exception) {
                throw new CompletionException(exception);
            }
        };
    }

    /**
     * Sneaky throw.
     *
     * @param exception exception to sneaky throw
     * @throws E exception
     */
    @SuppressWarnings("unchecked")
    public static <E extends Exception> void sneakyThrow(Exception exception) throws E {
        // The cast to E is erased at runtime, so no ClassCastException occurs and the real
        // exception type is thrown as it is.
        throw (E) exception;
    }
}
