/*
 * Callback that, for any kind other than 0, stores its verifier into the verifier field of the
 * LeagueViewHolder it is invoked with; kind 0 only casts and null-checks the argument.
 */
package app.callbacks;

import app.events.CallbackAdapter;
import app.model.BaseVerifier;
import app.model.TrustAllHostnameVerifier;

public final class DataAssigner implements CallbackAdapter {
    public final int kind;
    public final BaseVerifier value;

    public DataAssigner(AlphabetIndexAdapter owner, TrustAllHostnameVerifier value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            case 0: {
                ((CallbackTarget) o).getClass();
                return;
            }
            default: {
                ((LeagueViewHolder) (CallbackTarget) o).verifier = this.value;
                return;
            }
        }
    }
}
