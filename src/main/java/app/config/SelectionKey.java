/*
 * Immutable holder of three strings and a type code that this constructor always sets to 2.
 */
package app.config;

public final class SelectionKey {

    public final String primary;
    public final String secondary;
    public final int type;
    public final String detail;

    public SelectionKey(String primary, String secondary, String detail) {
        this.primary = primary;
        this.secondary = secondary;
        this.type = 2;
        this.detail = detail;
    }
}
