/*
 * Enum singleton exposing two shared raw HashMaps, entries and index, along with a tag holding its
 * class name.
 */
package app.registry;

import java.util.HashMap;

public enum KeyValueStore {
    instance;

    public static final String TAG = KeyValueStore.class.getSimpleName();

    public final HashMap entries = new HashMap<>();
    public final HashMap index = new HashMap<>();
}
