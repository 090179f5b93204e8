package conversation;

/** Hears whether the conversation screen may record audio (AdapterUpdateCallback.requestRecordAudioPermission). */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied();
}
