/*
 * Declares an empty interface; it has no methods or constants.
 */
package jalvedor;

public interface OutrightDetailsHost {
}
