/*
 * Callback that, for any kind other than 0, accumulates per-key usage on a LeagueViewHolder. It
 * resolves the owner's entry key to a string, then adds countDelta and bytesDelta to that key's
 * totals in the holder's count and byte maps. Kind 0, or a missing entry key, leaves the holder
 * unchanged.
 */
package app.callbacks;

import java.util.HashMap;

import app.events.CallbackAdapter;
import app.model.Catalog;
import app.source.EntryKey;

public final class UsageCounter implements CallbackAdapter {
    public final int kind;
    public final AlphabetIndexAdapter owner;
    public final int countDelta;
    public final long bytesDelta;

    public UsageCounter(AlphabetIndexAdapter owner, int countDelta, long bytesDelta, long extraBytes, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.countDelta = countDelta;
        this.bytesDelta = bytesDelta;
    }

    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            case 0: {
                ((CallbackTarget) o).getClass();
                break;
            }
            default: {
                LeagueViewHolder state = (LeagueViewHolder) (CallbackTarget) o;
                state.getClass();
                AlphabetIndexAdapter current = this.owner;
                EntryKey key = current.entryKey;
                if (key != null) {
                    KeyResolver manager = state.resolver;
                    Catalog source = current.catalog;
                    String value;
                    // The slot read and resolve call happen as one step under the resolver's lock.
                    synchronized (manager) {
                        value = manager.resolve(source.locate(key.id, manager.slot).index, key).key;
                    }
                    HashMap bytesByKey = state.bytesByKey;
                    Long bytes = (Long) bytesByKey.get(value);
                    HashMap countByKey = state.countByKey;
                    Long count = (Long) countByKey.get(value);
                    // A key with no stored total starts from 0. For example, no entry plus
                    // bytesDelta 500 stores 500, and a second call with 500 stores 1000.
                    bytesByKey.put(value, (bytes == null ? 0L : bytes.longValue()) + this.bytesDelta);
                    // countDelta is an int, widened to long before it is stored.
                    countByKey.put(value, (count != null ? count.longValue() : 0L) + this.countDelta);
                }
                return;
            }
        }
    }
}
