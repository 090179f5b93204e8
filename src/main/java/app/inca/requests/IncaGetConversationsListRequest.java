/*
 * Builds a message-history search URL for closed conversations of one account within a time window
 * clamped to roughly the last 13 months. Later, execute sends the request with a bearer token,
 * account parameters and a 30 second timeout through the dispatcher. The constructor can finish
 * early in three cases: the window ends before the cutoff, the window has zero length, or the
 * account has no history host. In each case requestUrl stays null and execute only logs. The first
 * two cases also hand the callback an empty list.
 */
package app.inca.requests;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.r0_2;

import app.chat.dialog.AccountInfo;
import com.evdedex.messaging.controller.AccountsController;
import infra.DialogCallback;
import infra.Labeled;
import app.net.RequestDispatcher;
import http.PlainRequest;
import logging.Logger;
import controller.AppComponent;

import java.util.ArrayList;

import listeners.ListCallback;

public final class IncaGetConversationsListRequest implements Labeled {
    public final String accountId;
    public final DialogCallback callback;
    public final AppComponent session;
    public final ArrayList conversations = new ArrayList();
    /**
     * Null until the constructor builds the URL; execute checks it before sending anything.
     */
    public String requestUrl;

    @Override // infra.Labeled
    public final void execute() {
        String str;
        String str2;
        // An unset URL means the constructor stopped early, so nothing is dispatched.
        if (TextUtils.isEmpty(this.requestUrl)) {
            Logger logger = Logger.instance;
            str2 = "IncaGetConversationsListRequest";
            str = "mRequestUrl is empty";
        } else {
            AppComponent appComponent = this.session;
            AccountsController accountsController = appComponent.accounts;
            String str3 = this.accountId;
            AccountInfo account = accountsController.getAccount(str3);
            // A missing account is logged and the callback gets an empty list.
            if (account != null) {
                // The flag is set on the shared component before dispatch, so it is already true
                // while the request is in flight.
                appComponent.conversationsLoading = true;
                Logger logger2 = Logger.instance;
                Logger.info("IncaGetConversationsListRequest", "Getting inca conversation list url " + this.requestUrl);
                PlainRequest plainRequest = new PlainRequest(this.requestUrl);
                plainRequest.addHeader("Authorization", "Bearer " + account.getToken());
                plainRequest.params = accountsController.buildParams(str3);
                // Timeout in milliseconds, which is 30 seconds.
                plainRequest.timeout = 30000;
                plainRequest.listener = new r0_2(29, this);
                RequestDispatcher.dispatch(plainRequest);
                return;
            }
            Logger logger3 = Logger.instance;
            str = "mAccountsController is empty";
            str2 = "IncaGetConversationsListRequest";
            ((ListCallback) this.callback).onSuccess(new EmptyConversationList());
        }
        // Both the empty-URL path and the missing-account path end here and log the message chosen
        // above.
        Logger.info(str2, str);
    }

    public IncaGetConversationsListRequest(AppComponent appComponent, String str, long j, long j2, ListCallback listCallback) {
        this.accountId = str;
        this.session = appComponent;
        this.callback = listCallback;
        // History is only fetched for roughly the last 13 months
        long currentTimeMillis = System.currentTimeMillis() - 34070400000L;
        // A start before the cutoff is raised to the cutoff; for example, a start two years back
        // becomes now minus 394 days 8 hours.
        if (j < currentTimeMillis) {
            j = currentTimeMillis;
        }
        // If the end is before the cutoff, the whole window is out of range.
        if (j2 < currentTimeMillis) {
            Logger logger = Logger.instance;
            Logger.warn("IncaGetConversationsListRequest", "Got startTo that is older than 13 months ago. aborting...");
            listCallback.onSuccess(new EmptyConversationList());
            return;
        }
        // This compares after clamping, so a start clamped up to an end that equals the cutoff
        // also counts as an empty window.
        if (j2 == j) {
            Logger logger2 = Logger.instance;
            Logger.warn("IncaGetConversationsListRequest", "start to == start from , no need to bring data");
            listCallback.onSuccess(new EmptyConversationList());
            return;
        }
        // An empty host returns without calling the callback and leaves requestUrl null.
        String host = appComponent.accountsController.getHost(str, "msgHist");
        if (TextUtils.isEmpty(host)) {
            return;
        }
        // Asks for the first page only: offset 0, at most 100 records, newest start time first.
        this.requestUrl = Uri.parse(String.format("https://%s/messaging_history/api/account/%s/conversations/consumer/metadata/%s", host, str, "search")).buildUpon().appendQueryParameter("state", "close").appendQueryParameter("startFrom", String.valueOf(j)).appendQueryParameter("startTo", String.valueOf(j2)).appendQueryParameter("offset", String.valueOf(0L)).appendQueryParameter("limit", String.valueOf(100)).appendQueryParameter("sort", "start:desc").appendQueryParameter("source", "SDK_Android_History").build().toString();
    }
}
