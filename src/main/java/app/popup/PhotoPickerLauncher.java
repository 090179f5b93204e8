/*
 * Kotlin Function1 with two modes chosen by `kind`. Kind 0 turns a PhotoPickerType into the
 * matching Android intent and starts it through one of AttachmentPicker's activity-result
 * launchers, or requests the missing permission instead. Any other kind stores the type on the
 * owner and forwards it to owner.dialogListener. PhotoPickerResultCallback later reads
 * owner.pendingUri, set here for camera shots, and owner.pickerType, set by the other mode.
 */
package app.popup;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.v9.app.domain.type.PhotoPickerType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class PhotoPickerLauncher extends Lambda implements Function1 {

    public final int kind;
    public final AttachmentPicker owner;

    @Override
    public final Object invoke(Object dialogType) {
        launchPicker((PhotoPickerType) dialogType);
        return Unit.INSTANCE;
    }

    public final void launchPicker(PhotoPickerType pickerType) {
        int result = this.kind;
        AttachmentPicker owner = this.owner;
        switch (result) {
            case 0:
                // READ_MEDIA_IMAGES is the API 33+ default; the library and file branches both
                // switch to READ_EXTERNAL_STORAGE below 33.
                String permission = Manifest.permission.READ_MEDIA_IMAGES;
                if (pickerType == PhotoPickerType.PhotoLibrary) {
                    owner.getClass();
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 33) {
                        permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                    }
                    if (owner.hasPermission(permission)) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        // API 33+ uses the system photo picker and sets the picker's own max limit
                        // only when owner.maxCount > 1. Older versions use ACTION_PICK on the
                        // external images collection and always allow multiple selection.
                        if (sdkInt >= 33) {
                            intent.setAction(MediaStore.ACTION_PICK_IMAGES);
                            if (owner.maxCount > 1) {
                                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
                            }
                        } else {
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        }
                        Intent chooser = Intent.createChooser(intent, owner.fragment.getString(owner.titleRes));
                        owner.pickPhotoLauncher.launch(chooser);
                        return;
                    }
                    // Without the permission only the request is launched; the picker is not
                    // opened in this call.
                    owner.permissionLauncher.launch(permission);
                } else if (pickerType != PhotoPickerType.ChooseFile) {
                    // Types other than the three handled are ignored.
                    if (pickerType != PhotoPickerType.TakePhoto) {
                        return;
                    }
                    if (owner.hasPermission(Manifest.permission.CAMERA)) {
                        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Fragment fragment = owner.fragment;
                        Context context = fragment.getContext();
                        Uri uri = null;
                        if (context != null) {
                            // the camera app writes the photo into this temporary file
                            long timestamp = System.currentTimeMillis();
                            File tempFile = new File(context.getFilesDir(), "temp_" + timestamp + ".jpg");
                            // The authority is the package name plus ".fileProvider", which has to
                            // match the app's declared FileProvider. Without a context the uri
                            // stays null.
                            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", tempFile);
                        }
                        // Set before launching, and overwritten on each attempt, so the camera
                        // result callback knows which file to read.
                        owner.pendingUri = uri;
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // Grants the camera app read and write access to the content URI it will
                        // write to.
                        intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Context activity = fragment.getActivity();
                        ComponentName component = null;
                        PackageManager pm = activity != null ? activity.getPackageManager() : null;
                        if (pm != null) {
                            component = intent2.resolveActivity(pm);
                        }
                        // If the fragment has no activity or no app handles the capture intent,
                        // nothing is launched and nothing is reported.
                        if (component == null) {
                            return;
                        }
                        owner.takePhotoLauncher.launch(intent2);
                    } else {
                        owner.permissionLauncher.launch(Manifest.permission.CAMERA);
                    }
                } else {
                    owner.getClass();
                    int sdkInt2 = Build.VERSION.SDK_INT;
                    if (sdkInt2 < 33) {
                        permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                    }
                    if (owner.hasPermission(permission)) {
                        Intent intent3 = new Intent();
                        intent3.setType("image/*");
                        // ACTION_GET_CONTENT opens a content chooser; CATEGORY_OPENABLE, added
                        // only on 33+, limits it to items that can be opened as streams.
                        intent3.setAction(Intent.ACTION_GET_CONTENT);
                        intent3.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        if (sdkInt2 >= 33) {
                            intent3.addCategory(Intent.CATEGORY_OPENABLE);
                        }
                        Intent chooser2 = Intent.createChooser(intent3, owner.fragment.getString(owner.titleRes));
                        owner.pickFileLauncher.launch(chooser2);
                        return;
                    }
                    owner.permissionLauncher.launch(permission);
                }
                return;
            default:
                // The type is stored first so that the permission-result callback can repeat the
                // request with it after a grant.
                owner.pickerType = pickerType;
                owner.dialogListener.invoke(pickerType);
                return;
        }
    }

    public PhotoPickerLauncher(AttachmentPicker owner, int result) {
        super(1);
        this.kind = result;
        this.owner = owner;
    }
}
