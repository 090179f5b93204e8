package listeners;

/** A host activity of the conversation screen that hears when the conversation's connection comes or goes. */
public interface ConnectionAwareListener {
    void onConnectionChanged(boolean connected);
}
