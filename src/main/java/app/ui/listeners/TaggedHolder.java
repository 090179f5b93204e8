package app.ui.listeners;

import common.BaseHolder;

/**
 * Pairs a kind with an arbitrary target object; this class adds no behaviour of its own.
 */
public final class TaggedHolder extends BaseHolder {
    public final int kind;
    public final Object target;

    public TaggedHolder(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
