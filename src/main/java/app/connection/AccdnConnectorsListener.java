package app.connection;

import infra.DialogCallback;

/**
 * The reply of AccdnConnectorsTask's request (was androidx.fragment.app.r0_2 kind 18). A failure goes to
 * AccdnConnectorsTask.onConnectorsFailed. Lost: not in the tree: the reply's form (which JSON array onConnectorsReceived
 * gets) is nowhere, so a reply is taken as a failure too.
 */
public final class AccdnConnectorsListener implements DialogCallback {
    public final AccdnConnectorsTask task;

    public AccdnConnectorsListener(AccdnConnectorsTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        AccdnConnectorsTask.onConnectorsFailed(task, new Exception("the ac-cdn connectors reply's form is not in the tree"));
    }

    @Override
    public final void onError(Throwable error) {
        AccdnConnectorsTask.onConnectorsFailed(task, error instanceof Exception ? (Exception) error : new Exception(error));
    }
}
