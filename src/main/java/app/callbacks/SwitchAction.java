/*
 * Callback with six switch arms, kinds 0 to 4 and a default, all doing the same thing. Each casts
 * the argument to CallbackTarget and calls getClass, which throws on a null or mistyped argument
 * and otherwise changes nothing.
 */
package app.callbacks;

import app.events.CallbackAdapter;

public final class SwitchAction implements CallbackAdapter {
    public final int kind;

    public SwitchAction(AlphabetIndexAdapter owner, int kind) {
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
            case 3: {
                ((CallbackTarget) o).getClass();
                return;
            }
            case 4: {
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
