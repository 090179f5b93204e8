/*
 * Switches the conversation fragment's loading, list and empty views between visible and hidden,
 * or trims rows from the end of a MessageList, depending on kind. The fragment is reached by
 * casting the adapter's conversation callbacks, so those kinds need a ConversationFragment
 * attached. In kind 3 the order of steps matters. It first updates the last row if needed, then
 * removes a trailing invitation row. It then removes trailing welcome quick replies and a welcome
 * message, refreshes, and may post a reload.
 */
package app.messages.list;

import android.view.View;

import com.selvenia.v9.R;

import java.util.ArrayList;

import app.chat.dialog.FullMessageRow;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.messaging.util.AppConfig;
import app.ui.clicks.ConversationFragment;
import logging.Logger;
import reload.ReloadTask;

/**
 * Adjusts the views for one MessageList. Kind 0 shows the empty state (kinds 1 and 2, which no
 * file builds, are gone), kind 3 trims trailing welcome rows, and anything else hides the empty state.
 */
public final class ViewUpdateTask implements Runnable {
    public final int kind;
    public final MessageList state;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConversationFragment fragment = (ConversationFragment) this.state.adapter.conversationCallbacks;
                // Each visibility is changed only when it differs, so repeated runs do not call
                // setVisibility again.
                if (fragment.loadingView.getVisibility() != View.GONE) {
                    fragment.loadingView.setVisibility(View.GONE);
                }
                // The list becomes INVISIBLE rather than GONE, so it keeps its layout space while
                // the empty view shows.
                if (fragment.messageList.getVisibility() != View.INVISIBLE) {
                    fragment.messageList.setVisibility(View.INVISIBLE);
                }
                if (fragment.emptyView.getVisibility() != View.VISIBLE) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                MessageList messageList = this.state;
                ArrayList<FullMessageRow> mItemsCopy = messageList.items;
                // On an empty list this index is -1, and needsUpdateAt receives it as it is.
                int lastMessageIdx = mItemsCopy.size() - 1;
                if (messageList.needsUpdateAt(lastMessageIdx)) {
                    messageList.updateLastItem();
                }
                boolean lastIsOutboundInvitationMessage;
                // The emptiness check and the read of the last row happen under the MessageList's
                // monitor, so both see the list in one locked state.
                synchronized (messageList) {
                    lastIsOutboundInvitationMessage = false;
                    if (!messageList.items.isEmpty()) {
                        ArrayList<FullMessageRow> items = messageList.items;
                        FullMessageRow lastRawUnsafe = items.get(items.size() - 1);
                        // Only a last row whose serverSequence is -5 is removed in the next step.
                        if (lastRawUnsafe.messagingChatMessage.serverSequence == -5) {
                            lastIsOutboundInvitationMessage = true;
                        }
                    } else {
                        Logger.debug("MessagesAsListLoader", "lastMessageOutboundCampaignMessage: false");
                    }
                }

                if (lastIsOutboundInvitationMessage) {
                    Logger.debug("MessagesAsListLoader", "removeFirstOutboundMessage: Removing outbound welcome message");
                    messageList.removeItem(messageList.items.size() - 1, "removeFirstOutboundMessage");
                    // The size is read again after removeItem. If that call shortens the list by
                    // one, the reported position is the removed row's index. Example: with 6 rows,
                    // row 5 is removed and position 5 is notified.
                    messageList.adapter.onItemRemoved(messageList.items.size());
                    messageList.refreshItems();
                }

                boolean lastMessageWelcomeQuickReplies = messageList.isLastWelcomeQuickReplies();
                MessagesAsListAdapter dialogAdapter = messageList.adapter;
                ArrayList<FullMessageRow> items2 = messageList.items;
                // The quick replies are checked first and the welcome check runs only after that
                // removal. So a welcome message lying just before trailing quick replies is
                // removed in the same run.
                if (lastMessageWelcomeQuickReplies) {
                    Logger.debug("MessagesAsListLoader", "removeWelcomeMessage: Removing welcome message quick replies");
                    messageList.removeItem(items2.size() - 1, "removeWelcomeMessage");
                    dialogAdapter.onItemRemoved(items2.size());
                }

                if (messageList.isLastWelcomeMessage()) {
                    Logger.debug("MessagesAsListLoader", "removeWelcomeMessage: Removing welcome message");
                    messageList.removeItem(items2.size() - 1, "removeWelcomeMessage");
                    dialogAdapter.onItemRemoved(items2.size());
                }
                // Items are refreshed once after both welcome removals, apart from the refresh
                // that follows the invitation removal.
                messageList.refreshItems();

                // With the brand's auto messages on (the server sends the welcome) the list reloads without it.
                // The reload goes through the list handler, so it runs after this task returns.
                if (((AppComponent) AppContainer.getInstance().component).accounts.isAutoMessagesEnabled(messageList.brandId)) {
                    ReloadTask autoReloadRunnable = new ReloadTask(1, messageList, false);
                    messageList.handler.post(autoReloadRunnable);
                }
                break;

            default:
                MessageList messageList2 = this.state;
                messageList2.getClass();
                Logger.debug("MessagesAsListLoader_LOAD", "removing empty state!");
                ConversationFragment fragment2 = (ConversationFragment) messageList2.adapter.conversationCallbacks;
                fragment2.getClass();
                // The loading view stays visible only when hide-until-auth is configured and the
                // fragment has not hidden both its UI and its loading; otherwise it is set to
                // GONE.
                if (!AppConfig.getBooleanConfig(R.bool.lp_hide_ui_until_auth) ||
                        (fragment2.isUiHidden && fragment2.isLoadingHidden)) {
                    fragment2.loadingView.setVisibility(View.GONE);
                } else {
                    fragment2.loadingView.setVisibility(View.VISIBLE);
                }
                if (fragment2.messageList.getVisibility() != View.VISIBLE) {
                    fragment2.messageList.setVisibility(View.VISIBLE);
                }
                if (fragment2.emptyView.getVisibility() != View.INVISIBLE) {
                    fragment2.emptyView.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    public ViewUpdateTask(MessageList state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
