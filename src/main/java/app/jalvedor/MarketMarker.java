/*
 * Marker interface with no members.
 */
package app.jalvedor;

public interface MarketMarker {}
