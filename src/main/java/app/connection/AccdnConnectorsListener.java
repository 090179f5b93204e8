package app.connection;

import infra.DialogCallback;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The reply of AccdnConnectorsTask's request (was androidx.fragment.app.r0_2 kind 18): the brand's connectors (the
 * reply is their JSON array, the form chosen with AccdnRequest's path) go to AccdnConnectorsTask.onConnectorsReceived
 * and the task ends; a failure, or a reply that is not such an array, goes to AccdnConnectorsTask.onConnectorsFailed.
 */
public final class AccdnConnectorsListener implements DialogCallback {
    public final AccdnConnectorsTask task;

    public AccdnConnectorsListener(AccdnConnectorsTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
        try {
            AccdnConnectorsTask.onConnectorsReceived(task, new JSONArray((String) response));
        } catch (JSONException e) {
            AccdnConnectorsTask.onConnectorsFailed(task, e);
            return;
        }
        task.listener.onStarted();
    }

    @Override
    public final void onError(Throwable error) {
        AccdnConnectorsTask.onConnectorsFailed(task, error instanceof Exception ? (Exception) error : new Exception(error));
    }
}
