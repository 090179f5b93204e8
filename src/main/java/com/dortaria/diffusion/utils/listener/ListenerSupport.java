package com.dortaria.diffusion.utils.listener;

/**
 * Holds listeners and informs each of them.
 *
 * @param <T> the listener type
 */
public interface ListenerSupport<T> {

    /**
     * Informs a listener.
     *
     * @param <T> the listener type
     */
    interface Informer<T> {
        /**
         * @param listener the listener
         */
        void inform(T listener);
    }

    /**
     * Informs a listener with one parameter.
     *
     * @param <T> the listener type
     * @param <A> the parameter type
     */
    interface OneParameterInformer<T, A> {
        /**
         * @param listener the listener
         * @param p1 the parameter
         */
        void inform(T listener, A p1);
    }

    /**
     * Informs a listener with two parameters.
     *
     * @param <T> the listener type
     * @param <A> the first parameter type
     * @param <B> the second parameter type
     */
    interface TwoParameterInformer<T, A, B> {
        /**
         * @param listener the listener
         * @param p1 the first parameter
         * @param p2 the second parameter
         */
        void inform(T listener, A p1, B p2);
    }

    /**
     * Informs a listener with three parameters.
     *
     * @param <T> the listener type
     * @param <A> the first parameter type
     * @param <B> the second parameter type
     * @param <C> the third parameter type
     */
    interface ThreeParameterInformer<T, A, B, C> {
        /**
         * @param listener the listener
         * @param p1 the first parameter
         * @param p2 the second parameter
         * @param p3 the third parameter
         */
        void inform(T listener, A p1, B p2, C p3);
    }

    /**
     * @param t a listener to add
     */
    void add(T t);

    /**
     * @param t a listener to remove
     */
    void remove(T t);

    /**
     * Removes all listeners.
     */
    void clear();

    /**
     * @param informer informs each listener
     */
    void apply(Informer<? super T> informer);

    /**
     * @param informer informs each listener
     * @param p1 the parameter
     * @param <A> the parameter type
     */
    <A> void apply(OneParameterInformer<? super T, A> informer, A p1);

    /**
     * @param informer informs each listener
     * @param p1 the first parameter
     * @param p2 the second parameter
     * @param <A> the first parameter type
     * @param <B> the second parameter type
     */
    <A, B> void apply(TwoParameterInformer<? super T, A, B> informer, A p1, B p2);

    /**
     * @param informer informs each listener
     * @param p1 the first parameter
     * @param p2 the second parameter
     * @param p3 the third parameter
     * @param <A> the first parameter type
     * @param <B> the second parameter type
     * @param <C> the third parameter type
     */
    <A, B, C> void apply(ThreeParameterInformer<? super T, A, B, C> informer, A p1, B p2, C p3);
}
