package app.lobby.events;

// Marker interface without members
public interface BetMarker {
}
