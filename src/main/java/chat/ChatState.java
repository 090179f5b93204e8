package chat;

/**
 * The consumer's chat state published in a ChatStateEvent (its name() is the event's "chatState").
 * Lost: its constants are not in the tree (s9-lost.md); no file publishes a chat state yet.
 */
public enum ChatState {
}
