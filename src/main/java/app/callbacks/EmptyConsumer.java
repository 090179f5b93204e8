/*
 * Callback that only casts and null-checks its argument; the constructor arguments are not kept.
 */
package app.callbacks;

import app.events.CallbackAdapter;

public final class EmptyConsumer implements CallbackAdapter {
    @Override
    public final void invoke(Object o) {
        ((CallbackTarget) o).getClass();
    }

    public EmptyConsumer(AlphabetIndexAdapter owner, int first, int second) {}
}
