package app.jalvedor;

/**
 * Marker type with no members; implementers share only the type.
 */
public interface MarketItem {
}
