package app.messaging.events;

/**
 * The connection flow's task (step) a report or failure comes from; the connection states decide by it how to go on
 * (an IDP failure is an authentication failure, a CSDS or VERSION failure ends the foreground flow); the socket
 * tasks (clock, subscription, user, query of messages) report their failures by it too.
 */
public enum AgentMessage {
    CSDS,
    IDP,
    VERSION,
    ACCDN_CONNECTORS,
    CLOSING_SOCKET,
    INVALID_CERTIFICATE,
    GET_CLOCK,
    SUBSCRIBE,
    GET_USER,
    QUERY_MESSAGES
}
