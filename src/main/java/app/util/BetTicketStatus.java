package app.util;

/**
 * The states of a placed bet ticket, from its creation to its final outcome; BetPlacementStatus
 * groups them into what the bet slip shows.
 */
public enum BetTicketStatus {
    CREATED,
    CONFIRMING,
    CONFIRMED,
    REJECTED,
    CANCELED
}
