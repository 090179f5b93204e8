/*
 * Empty marker interface that declares no methods or behaviour itself.
 */
package app.jalvedor;

public interface SelectableMarker {
}
