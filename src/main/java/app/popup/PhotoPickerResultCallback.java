/*
 * One ActivityResultCallback class serves four AttachmentPicker launchers, selected by kind: 0 for
 * the permission result, 1 for the photo library, 2 for the file chooser and any other value for
 * camera capture. Successful picks become URI lists handed to owner.compressAndReturn with the
 * matching PhotoPickerType. A granted permission re-invokes owner.dialogListener with the stored
 * pickerType, and a denial shows an alert naming that picker.
 */
package app.popup;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.v9.app.domain.type.PhotoPickerType;
import com.selvenia.v9.R;

import java.util.List;

public final class PhotoPickerResultCallback implements ActivityResultCallback {

    public final int kind;
    public final AttachmentPicker owner;

    @Override
    public final void onActivityResult(Object resultCode) {
        int result = this.kind;
        AttachmentPicker owner = this.owner;
        switch (result) {
            case 0:
                // Unboxing throws NullPointerException on a null result. With no stored
                // pickerType, both grant and denial do nothing.
                Boolean it = (Boolean) resultCode;
                if (it) {
                    PhotoPickerType pickerType = owner.pickerType;
                    if (pickerType != null) {
                        owner.dialogListener.invoke(pickerType);
                    }
                } else {
                    PhotoPickerType pickerType2 = owner.pickerType;
                    if (pickerType2 != null) {
                        Fragment fragment = owner.fragment;
                        String name = fragment.getString(pickerType2.getNameRes());
                        String string = fragment.getString(R.string.permission_not_allowed, name);
                        app.util.Alerts.showAlertDialog(fragment, string, null, null, null, null, null, true);
                    }
                }
                return;
            case 1:
                ActivityResult activityResult = (ActivityResult) resultCode;
                // -1 is Activity.RESULT_OK; cancelled or other results are dropped without
                // feedback.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    ClipData clipData = intent != null ? intent.getClipData() : null;
                    Uri photoUri = intent != null ? intent.getData() : null;
                    // For example, three selected images arrive as ClipData and give three URIs,
                    // and one item returned only as data gives a one-element list. With neither,
                    // the list is null and nothing is passed on.
                    List photoUris = clipData != null ? AttachmentPicker.getUris(clipData) : photoUri != null ? kotlin.collections.CollectionsKt.listOf(photoUri) : null;
                    if (photoUris != null) {
                        // Multi-item ClipData is preferred; a single item returned only
                        // through getData is used otherwise.
                        owner.compressAndReturn(photoUris, PhotoPickerType.PhotoLibrary);
                    }
                }
                return;
            case 2:
                ActivityResult activityResult2 = (ActivityResult) resultCode;
                if (activityResult2.getResultCode() == -1) {
                    Intent intent2 = activityResult2.getData();
                    ClipData clipData2 = intent2 != null ? intent2.getClipData() : null;
                    Uri data = intent2 != null ? intent2.getData() : null;
                    List uris = clipData2 != null ? AttachmentPicker.getUris(clipData2) : data != null ? kotlin.collections.CollectionsKt.listOf(data) : null;
                    if (uris != null) {
                        owner.compressAndReturn(uris, PhotoPickerType.ChooseFile);
                    }
                }
                return;
            default:
                ActivityResult activityResult3 = (ActivityResult) resultCode;
                if (activityResult3.getResultCode() == -1) {
                    // This branch ignores the returned intent and reads the photo from the URI
                    // stored at launch; if it was null the shot is dropped.
                    Uri uri = owner.pendingUri;
                    if (uri != null) {
                        owner.compressAndReturn(kotlin.collections.CollectionsKt.listOf(uri), PhotoPickerType.TakePhoto);
                    }
                }
                return;
        }
    }

    public PhotoPickerResultCallback(AttachmentPicker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
