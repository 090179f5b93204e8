/*
 * Runs the owner's IP lookup on an AsyncTask worker thread, then on the main thread stores a
 * non-empty result in the owner's clientIp.
 */
package network2;

import android.os.AsyncTask;

public final class ClientIpTask extends AsyncTask {
    public final IpAddressFetcher owner;
    public String result = null;

    public ClientIpTask(IpAddressFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object... params) {
        try {
            this.result = this.owner.fetchClientIp();
        } catch (Exception e) {
            // A failed lookup yields null, which onPostExecute ignores, so any earlier IP stays in
            // place.
            this.result = null;
        }

        return this.result;
    }

    @Override
    public final void onPostExecute(Object value) {
        String ip = (String) value;
        if (ip != null && !ip.isEmpty()) {
            this.owner.clientIp = ip;
        }
    }
}
