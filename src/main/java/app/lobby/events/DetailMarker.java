/*
 * Empty marker interface that declares nothing for implementers to provide.
 */
package app.lobby.events;

public interface DetailMarker {
}
