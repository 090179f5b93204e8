package app.jalvedor;

/**
 * Marker type; the shown code only casts instances of it to JalveDorCallback2.
 */
public interface SelectionTarget {
}
