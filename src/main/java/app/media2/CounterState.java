/*
 * Holds five integer settings on top of config.ConfigWithOverrides. The root constructor starts
 * flags at notifyFutureOrQueue and the other four fields at zero. withTimestamp derives a copy
 * that changes only the long value handed to the superclass.
 */
package app.media2;

import annotated.MixinTable;

public final class CounterState extends config.ConfigWithOverrides {
    public final int depth;
    public final int flags;
    public final int length;
    public final int limit;
    public final int offset;
    public static final int notifyFutureOrQueue = config.ConfigBase.collectDefaults(ErrorCodeMapping.class);

    /**
     * Arguments land in differently named fields: length becomes offset, limit becomes length, and
     * amount becomes limit, while flags and depth keep their names.
     */
    public CounterState(CounterState state, long offset, int flags, int length, int limit, int depth, int amount) {
        super(state, offset);
        this.flags = flags;
        this.offset = length;
        this.length = limit;
        this.depth = depth;
        this.limit = amount;
    }

    public CounterState(config.SharedSettings baseSettings, introspect.SubtypeRegistry subtypes, MixinTable mixins, naming.RootNames rootNames, config.OverrideTable overrides, config.CoercionTable coercions) {
        super(baseSettings, subtypes, mixins, rootNames, overrides);
        this.flags = notifyFutureOrQueue;
        this.offset = 0;
        this.length = 0;
        this.depth = 0;
        this.limit = 0;
    }

    /**
     * Passes offset, length and limit in the slots that map them back to the same fields, so the
     * copy keeps all five values and only the long argument changes.
     */
    public final config.ConfigWithOverrides withTimestamp(long j) {
        return new CounterState(this, j, this.flags, this.offset, this.length, this.depth, this.limit);
    }
}
