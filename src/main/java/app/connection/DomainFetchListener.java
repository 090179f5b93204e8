package app.connection;

import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;
import infra.DialogCallback;

/**
 * The replies of LptagDomainTask's request (was androidx.fragment.app.r0_2 kind 21) and SiteSettingsFetcherTask's
 * (kind 22); the connection flow runs both in its DataStep (ConnectingState's full flow, ForegroundParentState's
 * secondary flow). A reply ends the task. Lost: not in the tree: what the two kinds read from a reply and set, and the
 * failure they report, are nowhere; a failure ends the task as the sibling ac-cdn connectors request's does
 * (AccdnConnectorsTask.onConnectorsFailed: ACCDN_CONNECTORS, UNKNOWN; chosen), so the flow goes on to its retry.
 */
public final class DomainFetchListener implements DialogCallback {
    public final ConnectionTask task;

    public DomainFetchListener(ConnectionTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        task.listener.onStarted();
    }

    @Override
    public final void onError(Throwable error) {
        task.listener.onError(AgentMessage.ACCDN_CONNECTORS, AuthErrorType.UNKNOWN, error instanceof Exception ? (Exception) error : new Exception(error));
    }
}
