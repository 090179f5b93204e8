package com.dortaria.diffusion.utils.listener;

import java.util.Collection;

/**
 * Abstract class providing the application of listener methods to listener
 * support classes. Implementing classes need not consider what kind of style
 * is there - only that they can produce a collection of listeners.
 * 
 *
 * @param <T> the listener class.
 */
public abstract class AbstractListenerSupport<T> implements ListenerSupport<T> {
   
    /**
     * Every apply iterates the collection from cloneListenerList, so listeners added or removed
     * during a callback do not change the pass in progress.
     */
    @Override
    public final void apply(Informer<? super T> informer) {
        for(T listener : cloneListenerList()) {
            // A RuntimeException from a listener leaves the loop, and later listeners are not
            // informed. Wrap the informer with ExceptionHandlingInformers to keep going.
            informer.inform(listener);
        }
    }

    @Override
    public final <A> void apply(
            OneParameterInformer<? super T, A> informer, A p1) {
        for(T listener : cloneListenerList()) {
            informer.inform(listener, p1);
        }    
    }

    @Override
    public final <A, B> void apply(
            TwoParameterInformer<? super T, A, B> informer, A p1, B p2) {
        for(T listener : cloneListenerList()) {
            informer.inform(listener, p1, p2);
        }   
    }

    @Override
    public final <A, B, C> void apply(
            ThreeParameterInformer<? super T, A, B, C> informer, A p1, B p2, C p3) {
        for(T listener : cloneListenerList()) {
            informer.inform(listener, p1, p2, p3);
        }   
    }
    
    /**
     * Gets a collection that is a copy of the listener lits. This is done to
     * prevent cases where a listener removes itself in its handler.
     * 
     * @return Copy of listener list
     */
    protected abstract Collection<T> cloneListenerList();

}
