/*
 * Keeps topic values in a HashMap keyed by path and locks that map's own monitor around every
 * operation, so each call is atomic with respect to the others.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.topics.TopicSelector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * The default {@linkplain TopicUpdateValueCache} implementation.
 *
 */
@ThreadSafe
public final class TopicUpdateValueCacheImpl implements TopicUpdateValueCache {

    /**
     * {@link Map} storing content for caching.
     */
    @GuardedBy("theMap")
    private final Map<String, Object> theMap;

    /**
     * Constructor.
     */
    public TopicUpdateValueCacheImpl() {
        theMap = new HashMap<>();
    }

    @Override
    public Object get(String path) {
        synchronized (theMap) {
            return theMap.get(path);
        }
    }

    @Override
    public Object put(String path, Object value) {
        synchronized (theMap) {
            return theMap.put(path, value);
        }
    }

    @Override
    public Object remove(String path) {
        synchronized (theMap) {
            return theMap.remove(path);
        }
    }

    @Override
    public void remove(TopicSelector topicSelector) {
        synchronized (theMap) {
            // Entries are removed through the iterator while the lock is held, because removing
            // through the map during iteration would throw ConcurrentModificationException. The
            // selector is used only when there is a key, so a null selector fails only if the map
            // is non-empty.
            Iterator<String> keysIter = theMap.keySet().iterator();
            while (keysIter.hasNext()) {
                if (topicSelector.selects(keysIter.next())) {
                    keysIter.remove();
                }
            }
        }
    }

    @Override
    public void clear() {
        synchronized (theMap) {
            theMap.clear();
        }
    }
}
