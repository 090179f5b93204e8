/*
 * Maps stored ordinals to encryption versions; out-of-range numbers such as -1 or 5 decode as
 * VERSION_1.
 */
package app.util2;

public enum EncryptionVersion {
    NONE,
    VERSION_1;

    public static final EncryptionVersion[] values = values();

    public static EncryptionVersion forValue(int value) {
        EncryptionVersion[] versions = values;
        return (value < 0 || value >= versions.length) ? VERSION_1 : versions[value];
    }
}
