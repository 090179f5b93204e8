/*
 * Callback that, for kind 0, builds a ResultEntry from the request's direction and level and the
 * key resolved for the owner's entry. It stores that entry in one of three result fields of the
 * LeagueViewHolder, chosen by the request's mode. Nothing happens when the owner has no entry key.
 * Any other kind only casts and null-checks the argument.
 */
package app.callbacks;

import app.events.CallbackAdapter;
import app.model.Catalog;
import app.model.MessageDirection;
import app.results.ResultEntry;
import app.source.EntryKey;
import app.source.TrustAllManager;

public final class ResultAssigner implements CallbackAdapter {
    public final int kind;
    public final AlphabetIndexAdapter owner;
    public final TrustAllManager request;

    public ResultAssigner(AlphabetIndexAdapter owner, TrustAllManager request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            case 0: {
                LeagueViewHolder state = (LeagueViewHolder) (CallbackTarget) o;
                state.getClass();
                AlphabetIndexAdapter current = this.owner;
                if (current.entryKey != null) {
                    TrustAllManager req = this.request;
                    MessageDirection direction = req.direction;
                    direction.getClass();
                    KeyResolver manager = state.resolver;
                    EntryKey key = current.entryKey;
                    key.getClass();
                    Catalog source = current.catalog;
                    String value;
                    // The slot read and the resolve call run together under the resolver's lock,
                    // so both see the same resolver state.
                    synchronized (manager) {
                        value = manager.resolve(source.locate(key.id, manager.slot).index, key).key;
                    }
                    int level = req.level;
                    // The entry is built before the mode check, so for an unknown mode it is
                    // created and then discarded.
                    ResultEntry result2 = new ResultEntry(direction, level, value, 3);

                    // modes 0 and 2 both fill the default slot; other unknown modes are ignored
                    int mode = req.mode;
                    // Mode 1 fills modeOneResult and mode 3 fills modeThreeResult, each returning
                    // before the default assignment.
                    if (mode != 0) {
                        if (mode == 1) {
                            state.modeOneResult = result2;
                            return;
                        }
                        if (mode != 2) {
                            if (mode != 3) {
                                return;
                            }
                            state.modeThreeResult = result2;
                            return;
                        }
                    }
                    state.defaultResult = result2;
                }
                break;
            }
            default: {
                ((CallbackTarget) o).getClass();
                return;
            }
        }
    }
}
