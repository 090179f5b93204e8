/*
 * Declares an empty interface with no methods, so implementing it adds nothing.
 */
package app.jalvedor;

public interface ClickListener {
}
