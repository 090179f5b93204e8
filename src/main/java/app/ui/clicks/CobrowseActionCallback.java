package app.ui.clicks;

import infra.DialogCallback;
import logging.Logger;

/** The co-browse action posted to the invitation's url (ConversationReceiver): its reply is only logged. */
public final class CobrowseActionCallback implements DialogCallback {
    @Override
    public void onSuccess(Object response) {
        Logger.debug("ConversationFragment", "CoBrowseLogic action sent: " + response);
    }

    @Override
    public void onError(Throwable error) {
        Logger.error("ConversationFragment", "CoBrowseLogic action failed", error);
    }
}
