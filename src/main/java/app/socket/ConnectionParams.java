package app.socket;

import java.util.HashMap;
import java.util.List;

/** What a messaging socket is opened with: its URL, the headers of the upgrade request and the certificate pins. */
public final class ConnectionParams {
    public final String url;
    public final List<String> pinningKeys;
    public final HashMap<String, String> headers = new HashMap<>();

    public ConnectionParams(String url, List<String> pinningKeys) {
        this.url = url;
        this.pinningKeys = pinningKeys;
    }
}
