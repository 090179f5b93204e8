package app.connection;

import app.chat.dialog.AccountInfo;
import app.chat.dialog.ConversationDbTask;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationStore;
import app.chat.dialog.DialogManager;
import app.chat.dialog.DialogUpdateTask;
import app.chat.dialog.UserUpdateTask;
import threading.SdkExecutor;
import com.evdedex.messaging.controller.AccountsController;

/**
 * The connection flow's login step (IdpTask, ConnectionHandlers.authStep): when the brand's consumer is not
 * authenticated yet it starts the consumer login and AuthResultHandler retries the step once it ends; an
 * authenticated consumer lets the flow go on. The second form is the flow's store-loading step
 * (DataBaseTask, ConnectionHandlers.refreshStep) over the users, conversations and dialogs stores: the brand's
 * consumer id, current conversation and current dialog are loaded on the database thread (as
 * messaging.ui.ActionTask kind 8: its UserStoreTask 1, ConversationStoreTask 1 and DialogStoreTask 0 are
 * UserUpdateTask 1, ConversationDbTask 1 and DialogUpdateTask 0) and the flow goes on without waiting for them.
 * lost: not in the tree: what the loaded active dialog's consumer profile was handed to (CodedCallback kind 16).
 */
public final class RetryStep extends ConnectionTask {
    public final AccountsController accounts;
    public final ConversationStore conversationStore;
    public final String hostVersion;
    public final Object conversations;
    public final Object dialogs;
    public String brandId;

    public RetryStep(AccountsController accounts, ConversationStore conversationStore, String hostVersion) {
        this.accounts = accounts;
        this.conversationStore = conversationStore;
        this.hostVersion = hostVersion;
        this.conversations = null;
        this.dialogs = null;
    }

    public RetryStep(ConversationStore users, Object conversations, Object dialogs) {
        this.accounts = null;
        this.conversationStore = users;
        this.hostVersion = null;
        this.conversations = conversations;
        this.dialogs = dialogs;
    }

    @Override
    public final String getTaskName() {
        return accounts != null ? "IdpTask" : "DataBaseTask";
    }

    @Override
    public final void execute() {
        brandId = label;
        if (accounts == null) {
            SdkExecutor.runOnDbThread(new UserUpdateTask(conversationStore, brandId, 1));
            SdkExecutor.runOnDbThread(new ConversationDbTask((ConversationManager2) conversations, brandId, 1));
            SdkExecutor.runOnDbThread(new DialogUpdateTask((DialogManager) dialogs, brandId, 0));
            listener.onStarted();
            return;
        }
        AccountInfo account = accounts.getAccount(brandId);
        if (account.consumerManager.isAuthenticated()) {
            listener.onStarted();
            return;
        }
        account.consumerManager.startAuth(accounts.getLPAuthenticationParams(brandId), accounts.getServiceUrl(brandId, "idp"), account.appId, accounts.getCertificatePinningKeys(brandId), hostVersion, null, false, new AuthResultHandler(this));
    }

    /** Runs the login step again (after the consumer changed or logged in). */
    public final void retry() {
        execute();
    }
}
