/*
 * Holds one untyped static HashMap shared across the process through ObjectCache.cache.
 */
package app.popup;

import java.util.HashMap;

public abstract class ObjectCache {
    public static final HashMap cache = new HashMap();
}
