/*
 * Callback keyed by an integer kind. Every kind, including unlisted ones, only casts the argument
 * to CallbackTarget and calls getClass, which throws for a null or non-CallbackTarget argument and
 * otherwise has no effect.
 */
package app.callbacks;

import app.events.CallbackAdapter;

public final class ErrorNotifier implements CallbackAdapter {
    public final int kind;

    public ErrorNotifier(AlphabetIndexAdapter owner, Exception error, int kind) {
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
