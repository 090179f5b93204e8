/*
 * Process-wide singleton holding a copy-on-write listener list that can be iterated safely during
 * concurrent changes.
 */
package app.dispatch4;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
