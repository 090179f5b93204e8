/*
 * Holds the suspended state of AllGameLobbyLoader.fetchAllGames between resumes.
 */
package app.lobby;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {
        public Object result;
        public int state;
        public AllGameLobbyLoader source;
        public final AllGameLobbyLoader owner;

        public SuspendingContinuation(AllGameLobbyLoader allGameLobbyLoader, Continuation continuation) {
            super(continuation);
            this.owner = allGameLobbyLoader;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit of state marks a resume, and fetchAllGames is re-entered with this
            // object, whose result field carries the resumed value.
            this.state |= Integer.MIN_VALUE;
            return this.owner.fetchAllGames(this);
        }
}
