/*
 * Lists the ways of picking a photo, each holding the string resource that names it.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum PhotoPickerType {

    PhotoLibrary(R.string.photo_library),
    TakePhoto(R.string.take_photo),
    ChooseFile(R.string.choose_file);

    private final int nameRes;

    PhotoPickerType(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return nameRes;
    }
}
