package events;

/**
 * The listener of a file send command: told when the file message and its file row are stored.
 * Its target is what listens (the upload task that sends the file).
 */
public abstract class FileMessageListener {
    public final Object target;

    protected FileMessageListener(Object target) {
        this.target = target;
    }

    public abstract void onFileMessageAdded(long messageRowId, long fileRowId);
}
