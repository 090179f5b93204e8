/*
 * Names four kinds of conversation event: acceptance status, chat state, plain content and rich
 * content.
 */
package conversation;

public enum ConversationEvent {
    AcceptStatusEvent,

    ChatStateEvent,

    ContentEvent,

    RichContentEvent
}
