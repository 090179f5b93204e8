package command;

import logging.Logger;

import requests.AccdnRequest;

/**
 * The messaging commands' static request state (BrandSession.COMPANION; was analytics.AppHelper's
 * clearCachedState): cleared when the app goes to the background.
 */
public final class RequestStateCache {

    /**
     * Clears the static caches for read acknowledgements, unread counts and the badge-clear flag
     * so the next requests start fresh.
     */
    public final void clearCachedState() {
        if (ConversationCommand.acknowledgedConversations != null) {
            Logger.debug("SendReadAcknowledgementCommand", "Removing all cached conversation ids");
            ConversationCommand.acknowledgedConversations.clear();
        }
        Logger.debug("GetUnreadMessagesCountCommand", "Removing all mapped unread count data");
        AccdnRequest.unreadCounts = null;

        Logger.info("ClearUnreadMessagesCountCommand", "cleanRequestState");
        ClearBadgeCountCommand.inProgress = false;
    }
}
