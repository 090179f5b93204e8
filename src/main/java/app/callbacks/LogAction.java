/*
 * Callback whose invoke, for kind 0 and all others alike, only casts its argument to
 * CallbackTarget and calls getClass, throwing on null or a wrong type.
 */
package app.callbacks;

import app.events.CallbackAdapter;

public final class LogAction implements CallbackAdapter {
    public final int kind;

    public LogAction(AlphabetIndexAdapter owner, String message, int kind) {
        this.kind = kind;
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
}
