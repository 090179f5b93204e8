/*
 * Holds the suspended state of CasinoLobbyLoader.fetchCasinoLobby between resumes.
 */
package app.lobby;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ChainContinuation extends ContinuationImpl {
        public Object result;
        public int state;
        public CasinoLobbyLoader source;
        public final CasinoLobbyLoader owner;

        public ChainContinuation(CasinoLobbyLoader casinoLobbyLoader, Continuation continuation) {
            super(continuation);
            this.owner = casinoLobbyLoader;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit of state marks a resume, and the call re-enters
            // fetchCasinoLobby with this same object holding the result.
            this.state |= Integer.MIN_VALUE;
            return this.owner.fetchCasinoLobby(this);
        }
}
