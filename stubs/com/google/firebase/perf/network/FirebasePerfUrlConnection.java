// Stand-in for Firebase Performance Monitoring's URLConnection instrumentation (firebase-perf is not served):
// no metrics are recorded, the connection is handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
