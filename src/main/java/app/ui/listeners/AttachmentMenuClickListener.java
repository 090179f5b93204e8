package app.ui.listeners;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evdedex.infra.messaging_ui.uicomponents.AttachmentMenu;

import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.ui.clicks.ConversationFragment;
import app.runtime.DeviceSupport;
import chat.sharing.SharingType;
import androidx.core.content.ContextCompat;

/**
 * Attachment menu actions chosen by kind: 0 opens the gallery, 1 opens the camera, and any other
 * kind opens the file picker.
 */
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
                // Kinds 0 and 1 do nothing when no callback is set, and the default kind has no
                // null check.
                CallbackAdapter callback = attachmentMenu.i;
                if (callback != null) {
                    DeviceSupport helper = (DeviceSupport) callback;
                    ((ConversationFragment) helper.delegate).attachmentPanel.hide();
                    // On API 23 and above, a missing storage permission stops the action, and that
                    // check runs only after the panel has been hidden.
                    if (Build.VERSION.SDK_INT >= 23 && !((ConversationFragment) helper.delegate).checkStoragePermission(((ConversationFragment) helper.delegate).getActivity())) {
                        return;
                    }
                    ((ConversationFragment) helper.delegate).openGallery();
                    return;
                }
                return;
            case 1:
                CallbackAdapter callback2 = attachmentMenu.i;
                if (callback2 != null) {
                    DeviceSupport helper2 = (DeviceSupport) callback2;
                    ((ConversationFragment) helper2.delegate).attachmentPanel.hide();
                    if (Build.VERSION.SDK_INT >= 23) {
                        ConversationFragment fragment = (ConversationFragment) helper2.delegate;
                        FragmentActivity activity = fragment.getActivity();
                        boolean granted = true;
                        // An invalid activity counts as granted (0), so the camera still opens.
                        if ((!ConversationFragment.isActivityValid(activity) ? 0 : ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA")) != 0) {
                            ((AppComponent) AppContainer.getInstance().component).permissionCallbacks.onPermissionRequired(SharingType.PHOTO_SHARING);
                            String[] permissions = {"android.permission.CAMERA"};
                            // The flag is set before the request so that it is already in place
                            // when the permission result for request code 2 comes back.
                            fragment.cameraPermissionRequested = true;
                            fragment.requestPermissions(permissions, 2);
                            granted = false;
                        }
                        if (!granted) {
                            return;
                        }
                    }
                    ((ConversationFragment) helper2.delegate).openCamera();
                    return;
                }
                return;
            default:
                DeviceSupport helper3 = (DeviceSupport) attachmentMenu.i;
                ((ConversationFragment) helper3.delegate).attachmentPanel.hide();
                if (Build.VERSION.SDK_INT >= 23) {
                    ((ConversationFragment) helper3.delegate).filePickerPending = true;
                    if (((ConversationFragment) helper3.delegate).checkStoragePermission(((ConversationFragment) helper3.delegate).getActivity())) {
                        ((ConversationFragment) helper3.delegate).openFilePicker();
                        ((ConversationFragment) helper3.delegate).filePickerPending = false;
                    }
                } else {
                    ((ConversationFragment) helper3.delegate).openFilePicker();
                }
                return;
        }
    }
}
