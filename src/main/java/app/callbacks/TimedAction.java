/*
 * Callback whose invoke, for every kind, only casts its argument to CallbackTarget and calls
 * getClass, so it throws for a null or mistyped argument and otherwise does nothing.
 */
package app.callbacks;

import app.events.CallbackAdapter;

public final class TimedAction implements CallbackAdapter {
    public final int kind;

    public TimedAction(AlphabetIndexAdapter owner, String tag, long startMs, long endMs, int kind) {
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
