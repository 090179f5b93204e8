/*
 * Callback whose kind depends on the constructor used: (owner, mode, timeout) gives 1 and (owner,
 * timeout, mode) gives 0. Both kinds only cast and null-check the argument.
 */
package app.callbacks;

import app.events.CallbackAdapter;

public final class ModeSetter implements CallbackAdapter {
    public final int kind;

    // each constructor selects a fixed kind
    public ModeSetter(AlphabetIndexAdapter owner, int mode, long timeout) {
        this.kind = 1;
    }

    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            case 0: {
                ((CallbackTarget) o).getClass();
                return;
            }
            default: {
                ((CallbackTarget) o).getClass();
                return;
            }
        }
    }

    public ModeSetter(AlphabetIndexAdapter owner, long timeout, int mode) {
        this.kind = 0;
    }
}
