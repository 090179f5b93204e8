package app.connection;

import app.chat.dialog.AccountInfo;
import app.chat.dialog.ConversationStore;
import com.evdedex.messaging.controller.AccountsController;

/**
 * The connection flow's login step (IdpTask, ConnectionHandlers.authStep): when the brand's consumer is not
 * authenticated yet it starts the consumer login and AuthResultHandler retries the step once it ends; an
 * authenticated consumer lets the flow go on. The second form is the flow's store-loading step
 * (DataBaseTask, ConnectionHandlers.refreshStep) over the users, conversations and dialogs stores: its store jobs
 * are nowhere in the tree (lost: not in the tree (s9-lost.md)), so it lets the flow go on.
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
