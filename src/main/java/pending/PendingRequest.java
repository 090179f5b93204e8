package pending;

import chat.filesharing.FileSharingManager;

/**
 * A download the file-sharing service waits on: the service, the key of its observer in the service's
 * {@code observers}, and the conversation's brand and target (to look the conversation up again after an
 * authentication error).
 */
public final class PendingRequest {
    public final FileSharingManager manager;
    public final int key;
    public final String brandId;
    public final String targetId;

    public PendingRequest(FileSharingManager manager, int key, String brandId, String targetId) {
        this.manager = manager;
        this.key = key;
        this.brandId = brandId;
        this.targetId = targetId;
    }
}
