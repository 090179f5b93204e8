/*
 * Handles taps on the three AttachmentMenu entries by kind: 0 opens the gallery, 1 the camera, and
 * any other kind the document picker. Each action goes through the ConversationFragment registered
 * as the menu's listener. Every path hides the menu first. On API 23 (Android 6.0) and later, the
 * runtime permission the action needs is checked before launching, and a missing permission ends
 * the tap without launching. Older versions launch directly.
 */
package app.ui.listeners;

import android.Manifest;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evdedex.infra.messaging_ui.uicomponents.AttachmentMenu;

import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.ui.clicks.ConversationFragment;
import app.ui.clicks.ConversationCallbacks;
import chat.sharing.SharingType;
import androidx.core.content.ContextCompat;

public final class AttachmentMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final AttachmentMenu attachmentMenu;

    public AttachmentMenuClickListener(AttachmentMenu attachmentMenu, int kind) {
        this.kind = kind;
        this.attachmentMenu = attachmentMenu;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ConversationCallbacks callback = attachmentMenu.listener;
                // With no listener the tap does nothing; the cast requires the listener to be a
                // ConversationFragment.
                if (callback != null) {
                    ConversationFragment conversationFragment = (ConversationFragment) callback;
                    conversationFragment.attachmentMenu.hide();
                    // On API 23+, a false result from ensureStoragePermission ends the tap before
                    // startGallery().
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !conversationFragment.ensureStoragePermission(conversationFragment.getActivity())) {
                        return;
                    }
                    conversationFragment.startGallery();
                    return;
                }
                return;
            case 1:
                ConversationCallbacks callback2 = attachmentMenu.listener;
                if (callback2 != null) {
                    ConversationFragment conversationFragment2 = (ConversationFragment) callback2;
                    conversationFragment2.attachmentMenu.hide();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ConversationFragment fragment = conversationFragment2;
                        FragmentActivity activity = fragment.getActivity();
                        boolean granted = true;
                        // An invalid activity yields 0, which equals
                        // PackageManager.PERMISSION_GRANTED. The request branch is then skipped
                        // and startCamera() still runs.
                        if ((!ConversationFragment.isActivityValid(activity) ? 0 : ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)) != 0) {
                            ((AppComponent) AppContainer.getInstance().component).executor.removeMessage(SharingType.PHOTO_SHARING);
                            String[] permissions = {Manifest.permission.CAMERA};
                            // pendingPermissionRequest marks the outstanding request, and request
                            // code 2 identifies this camera request when its result reaches the
                            // fragment.
                            fragment.pendingPermissionRequest = true;
                            fragment.requestPermissions(permissions, 2);
                            granted = false;
                        }
                        if (!granted) {
                            return;
                        }
                    }
                    conversationFragment2.startCamera();
                    return;
                }
                return;
            default:
                ConversationFragment conversationFragment3 = (ConversationFragment) attachmentMenu.listener;
                conversationFragment3.attachmentMenu.hide();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // isDocumentShare is set before the check and cleared only after the picker
                    // opens. If the permission is not yet granted, the flag stays true after this
                    // tap.
                    conversationFragment3.isDocumentShare = true;
                    if (conversationFragment3.ensureStoragePermission(conversationFragment3.getActivity())) {
                        conversationFragment3.openDocumentPicker();
                        conversationFragment3.isDocumentShare = false;
                    }
                } else {
                    // Below API 23, storage permissions are granted at install time, so the picker
                    // opens without a runtime check.
                    conversationFragment3.openDocumentPicker();
                }
                return;
        }
    }
}
