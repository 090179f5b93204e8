package app.connection;

import infra.DialogCallback;

/**
 * The replies of LptagDomainTask's request (was androidx.fragment.app.r0_2 kind 21) and SiteSettingsFetcherTask's
 * (kind 22). Lost: not in the tree: what the two kinds read from the replies and set, and how they end the task, is
 * nowhere (s10core notes); nothing is done (no connection chain runs these two tasks).
 */
public final class DomainFetchListener implements DialogCallback {
    public final ConnectionTask task;

    public DomainFetchListener(ConnectionTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object response) {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
