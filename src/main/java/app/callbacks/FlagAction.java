/*
 * Callback whose invoke, for every kind, only casts the argument to CallbackTarget and calls
 * getClass. Its sole effect is throwing on a null or mistyped argument.
 */
package app.callbacks;

import app.events.CallbackAdapter;

public final class FlagAction implements CallbackAdapter {
    public final int kind;

    /**
     * This constructor always sets kind 0; the other takes the kind explicitly.
     */
    public FlagAction(int index, AlphabetIndexAdapter owner, boolean flag) {
        this.kind = 0;
    }

    public FlagAction(AlphabetIndexAdapter owner, boolean flag, int unused, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            case 0: {
                ((CallbackTarget) o).getClass();
                return;
            }
            case 1: {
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
