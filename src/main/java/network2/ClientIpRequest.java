package network2;

import android.os.Handler;

/**
 * Starts a ClientIpTask for the fetcher; handler is the one the fetcher was initialised on.
 */
public final class ClientIpRequest implements Runnable {
    public final IpAddressFetcher owner;
    public final Handler handler;

    public ClientIpRequest(IpAddressFetcher owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void run() {
        new ClientIpTask(this.owner).execute();
    }
}
