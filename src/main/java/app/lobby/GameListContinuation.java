/*
 * Resumption state for LobbyViewModel.loadGameList, keeping a list type and view model across a
 * suspension; on resume it records the result, flags the label and re-enters that method.
 */
package app.lobby;

import com.v9.app.domain.type.GameListType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GameListContinuation extends ContinuationImpl {
    public GameListType listType;
    public LobbyViewModel owner;
    public Object result;
    public final LobbyViewModel scope;
    public int label;

    public GameListContinuation(LobbyViewModel lobbyViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.scope = lobbyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Arguments are null here; the call's state travels in this object.
        return this.scope.loadGameList(null, null, null, this);
    }
}
