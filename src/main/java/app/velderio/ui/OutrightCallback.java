/*
 * Marker interface with no methods; implementing it adds only the type.
 */
package app.velderio.ui;

public interface OutrightCallback {
}
