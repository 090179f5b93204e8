/*
 * Holds the suspended state of FavoriteLobbyLoader.fetchFavoriteLobby, with a group slot for a
 * ProductGroupType kept across resumes.
 */
package app.lobby;

import com.v9.app.domain.type.ProductGroupType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class KeyedContinuation extends ContinuationImpl {
        public ProductGroupType group;
        public Object result;
        public int state;
        public FavoriteLobbyLoader source;
        public final FavoriteLobbyLoader owner;

        public KeyedContinuation(FavoriteLobbyLoader favoriteLobbyLoader, Continuation continuation) {
            super(continuation);
            this.owner = favoriteLobbyLoader;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit of state marks a resume; fetchFavoriteLobby is re-entered with null as
            // its first argument and this object carrying the result.
            this.state |= Integer.MIN_VALUE;
            return this.owner.fetchFavoriteLobby(null, this);
        }
}
