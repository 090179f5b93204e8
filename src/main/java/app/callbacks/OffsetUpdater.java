/*
 * Callback that, for kind 1, adds the source delta to the x and y position of the LeagueViewHolder
 * it is invoked with. Kinds 0, 2 and others only cast and null-check the argument.
 */
package app.callbacks;

import app.events.CallbackAdapter;
import app.motion.OffsetDelta;

public final class OffsetUpdater implements CallbackAdapter {
    public final int kind;
    public final OffsetDelta source;

    public OffsetUpdater(AlphabetIndexAdapter owner, OffsetDelta source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            case 0: {
                ((CallbackTarget) o).getClass();
                break;
            }
            case 1: {
                LeagueViewHolder state = (LeagueViewHolder) (CallbackTarget) o;
                // The delta is added rather than set, so applying it twice moves twice; for
                // example, x 10 with dx 5 becomes 15.
                state.x += this.source.dx;
                state.y += this.source.dy;
                return;
            }
            case 2: {
                ((CallbackTarget) o).getClass();
                return;
            }
            default: {
                ((CallbackTarget) o).getClass();
                return;
            }
        }
    }
}
