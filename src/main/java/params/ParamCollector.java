package params;

/**
 * Receives the device-fingerprint values under their keys.
 */
public interface ParamCollector {
    void put(String key, String value);
}
