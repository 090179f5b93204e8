package com.dortaria.diffusion.utils.listener;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.jcip.annotations.ThreadSafe;

/**
 * Implementation of listener support using the
 * {@link CopyOnWriteArrayList}.
 * 
 */
@ThreadSafe
public final class COWListListenerSupport<T> extends AbstractListenerSupport<T> {
    
    private final List<T> listeners;

    public COWListListenerSupport() {
        listeners = new CopyOnWriteArrayList<T>();
    }
    
    @Override
    public void add(T t) {
        // Duplicates are allowed; a listener added twice is informed twice per apply.
        listeners.add(t);
    }

    @Override
    public void remove(T t) {
        // Because there can be duplicates
        while(listeners.remove(t)) {
            
        };       
    }

    @Override
    protected Collection<T> cloneListenerList() {
        // Iteration works on a snapshot of the list - which happens to also
        // suit this purpose.
        return listeners;
    }

    @Override
    public void clear() {
        listeners.clear();
    }

}
