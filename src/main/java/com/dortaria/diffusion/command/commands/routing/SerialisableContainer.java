package com.dortaria.diffusion.command.commands.routing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.NotThreadSafe;

/**
 * A container of serialisable objects.
 *
 */
@NotThreadSafe
public final class SerialisableContainer {

    /**
     * Mapping of keys to security stores.
     */
    private final Map<SerialisableKey, SerialisableObject> theSecurityStores = new HashMap<>(2);
    /**
     * Mapping of keys to topic views (iteration order must be insertion order).
     */
    private final Map<SerialisableKey, SerialisableObject> theTopicViews = new LinkedHashMap<>();
    /**
     * Mapping of keys to all other serialisable objects.
     */
    private final Map<SerialisableKey, SerialisableObject> theOthers = new HashMap<>();

    /**
     * Creates an empty serialisable container.
     */
    public SerialisableContainer() {
        // Do Nothing
    }

    /**
     * Sorts each object into a map by its key type. A later object with a key equal to an earlier
     * one replaces it. Topic views keep the order in which the collection yields them.
     */
    public SerialisableContainer(Collection<SerialisableObject> serialisedObjects) {
        serialisedObjects.forEach(so -> {
            SerialisableKey key = so.getKey();
            SerialisableKey.Type type = key.getType();
            if (type == SerialisableKey.Type.TOPIC_VIEW) {
                theTopicViews.put(key, so);
            }
            else if (type == SerialisableKey.Type.SECURITY_STORE) {
                theSecurityStores.put(key, so);
            }
            else {
                theOthers.put(key, so);
            }
        });
    }

    /**
     * Puts a serialisable object into the container taking ownership of it.
     *
     * @param object
     *            the serialisable object to take ownership of.
     * @return the existing serialisable object, if any.
     */
    public SerialisableObject put(SerialisableObject object) {
        SerialisableKey key = object.getKey();
        SerialisableKey.Type type = key.getType();
        // The routing by type must match the constructor, remove and getSecurityStore, or an
        // object is stored in one map and looked up in another.
        if (type == SerialisableKey.Type.TOPIC_VIEW) {
            return theTopicViews.put(key, object);
        }
        if (type == SerialisableKey.Type.SECURITY_STORE) {
            return theSecurityStores.put(key, object);
        }
        return theOthers.put(key, object);
    }

    /**
     * Removes a serialisable object from the container.
     *
     * @param key
     *            the serialisable key that identifies object.
     * @return the removed serialisable object, if any.
     */
    public SerialisableObject remove(SerialisableKey key) {
        // Only the key's type picks the map, so the key passed in must carry the same type the
        // object was put with.
        SerialisableKey.Type type = key.getType();
        if (type == SerialisableKey.Type.TOPIC_VIEW) {
            return theTopicViews.remove(key);
        }
        if (type == SerialisableKey.Type.SECURITY_STORE) {
            return theSecurityStores.remove(key);
        }
        return theOthers.remove(key);
    }

    /**
     * Gets a security store.
     *
     * @param key
     *            the serialisable key that identifies object.
     * @return the security store, if any.
     */
    public SerialisableObject getSecurityStore(SerialisableKey key) {
        return theSecurityStores.get(key);
    }

    /**
     * Gets the topic views.
     *
     * @return a new list of the topic views.
     */
    public List<SerialisableObject> getTopicViews() {
        return new ArrayList<SerialisableObject>(theTopicViews.values());
    }

    /**
     * Gets others.
     *
     * @return a new list of others.
     */
    public List<SerialisableObject> getOthers() {
        return new ArrayList<SerialisableObject>(theOthers.values());
    }

    /**
     * Gets all the serialisable objects.
     *
     * @return a new list of all objects.
     */
    public List<SerialisableObject> getAll() {
        // Security stores come first, then topic views in insertion order, then others. The
        // security store and other maps are hash maps, so their order within each group is not
        // fixed.
        List<SerialisableObject> result =
            new ArrayList<SerialisableObject>(
                theSecurityStores.size() + theTopicViews.size() + theOthers.size());
        result.addAll(theSecurityStores.values());
        result.addAll(theTopicViews.values());
        result.addAll(theOthers.values());
        return result;
    }

    /**
     * Clear the container.
     */
    public void clear() {
        theSecurityStores.clear();
        theTopicViews.clear();
        theOthers.clear();
    }

    /**
     * Is container empty.
     *
     * @return {@code true} if empty; {@code false} otherwise.
     */
    public boolean isEmpty() {
        // The container is empty only when all three maps are empty.
        return theSecurityStores.isEmpty() && theTopicViews.isEmpty() && theOthers.isEmpty();
    }
}
