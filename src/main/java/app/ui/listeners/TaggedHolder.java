/*
 * Extends HeadsetUnpluggedReceiver only to carry a kind code and a target object; it adds no
 * behaviour.
 */
package app.ui.listeners;

import app.util2.HeadsetUnpluggedReceiver;

public final class TaggedHolder extends HeadsetUnpluggedReceiver {
    public final int kind;
    public final Object target;

    public TaggedHolder(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
