/*
 * Declares no members, so implementing it adds no methods.
 */
package app.velderio.ui;

public interface Marker {

}
