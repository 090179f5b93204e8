package app.connection;

import infra.DialogCallback;
import logging.Logger;

/**
 * The reply of AgentProfileRequest's ac-cdn call (was androidx.fragment.app.r0_2 kind 27). Lost: not in the tree:
 * the reply's profile fields are nowhere, so no profile is stored and the dialog look-up that
 * ActionCallback kind 9 continues is not started; the request's callback gets a failure either way.
 */
public final class AgentProfileListener implements DialogCallback {
    public final AgentProfileRequest request;

    public AgentProfileListener(AgentProfileRequest request) {
        this.request = request;
    }

    @Override
    public final void onSuccess(Object response) {
        onError(new Exception("the agent profile reply's fields are not in the tree"));
    }

    @Override
    public final void onError(Throwable error) {
        Logger.error("AgentProfileRequest", "Failed to get agent details of " + request.userId, error);
        if (request.callback != null) {
            request.callback.onError(error);
        }
    }
}
