/*
 * Names three kinds of event; the enum has no fields or behaviour.
 */
package app.request;

public enum EventType {
    ContentEvent, ChatStateEvent, AcceptStatusEvent
}
