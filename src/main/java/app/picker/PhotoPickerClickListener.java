/*
 * Handles taps on the photo picker bottom sheet's buttons, with each listener instance carrying an
 * action code. Codes 0, 1 and 2 report PhotoLibrary, TakePhoto or ChooseFile to the sheet's
 * dismissListener and then dismiss the sheet; any other code only dismisses it.
 */
package app.picker;

import android.view.View;

import com.v9.app.domain.type.PhotoPickerType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class PhotoPickerClickListener implements View.OnClickListener {
    /**
     * Fixed per button at construction and mapped to a PhotoPickerType in onClick; for example, 1
     * gives TakePhoto.
     */
    public final int action;
    public final PhotoPickerBottomSheet bottomSheet;

    public PhotoPickerClickListener(PhotoPickerBottomSheet photoPickerBottomSheet, int action) {
        this.action = action;
        this.bottomSheet = photoPickerBottomSheet;
    }

    /**
     * The clicked view is not read; the outcome depends only on action.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoPickerBottomSheet dialog = this.bottomSheet;
        switch (this.action) {
            case 0: {
                int index = PhotoPickerBottomSheet.defaultIndex;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The choice is delivered before dismiss, so the callback runs while the sheet is
                // still showing. A null listener throws UninitializedPropertyAccessException,
                // naming onBtnSelected, and the sheet stays open.
                Function1 resultCallback = dialog.dismissListener;
                if (resultCallback != null) {
                    resultCallback.invoke(PhotoPickerType.PhotoLibrary);
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onBtnSelected");
                    throw null;
                }
            }
            case 1: {
                int index = PhotoPickerBottomSheet.defaultIndex;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1 resultCallback = dialog.dismissListener;
                if (resultCallback != null) {
                    resultCallback.invoke(PhotoPickerType.TakePhoto);
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onBtnSelected");
                    throw null;
                }
            }
            case 2: {
                int index = PhotoPickerBottomSheet.defaultIndex;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function1 resultCallback = dialog.dismissListener;
                if (resultCallback != null) {
                    resultCallback.invoke(PhotoPickerType.ChooseFile);
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onBtnSelected");
                    throw null;
                }
            }
            default: {
                // Any other action only closes the sheet
                int index = PhotoPickerBottomSheet.defaultIndex;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
        }
    }
}
