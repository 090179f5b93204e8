// Stand-in for the FilePicker library's Configurations (com.jaiselrahman:filepicker is not served): what the picker offers.
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

/** What the picker offers: images (and taking one with the camera), how many may be chosen, empty files or not. */
public class Configurations implements Parcelable {

    private final boolean checkPermission;
    private final boolean showImages;
    private final boolean imageCapture;
    private final int maxSelection;
    private final boolean skipZeroSizeFiles;

    private Configurations(Builder builder) {
        checkPermission = builder.checkPermission;
        showImages = builder.showImages;
        imageCapture = builder.imageCapture;
        maxSelection = builder.maxSelection;
        skipZeroSizeFiles = builder.skipZeroSizeFiles;
    }

    protected Configurations(Parcel in) {
        checkPermission = in.readByte() != 0;
        showImages = in.readByte() != 0;
        imageCapture = in.readByte() != 0;
        maxSelection = in.readInt();
        skipZeroSizeFiles = in.readByte() != 0;
    }

    public boolean isCheckPermission() {
        return checkPermission;
    }

    public boolean isShowImages() {
        return showImages;
    }

    public boolean isImageCaptureEnabled() {
        return imageCapture;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public boolean isSkipZeroSizeFiles() {
        return skipZeroSizeFiles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these five values go into the parcel, and the Parcel constructor reads them back in
        // this same order. The library's Configurations has many more options, such as videos,
        // audio and other files, and this stub keeps none of them.
        dest.writeByte((byte) (checkPermission ? 1 : 0));
        dest.writeByte((byte) (showImages ? 1 : 0));
        dest.writeByte((byte) (imageCapture ? 1 : 0));
        dest.writeInt(maxSelection);
        dest.writeByte((byte) (skipZeroSizeFiles ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    public static class Builder {
        private boolean checkPermission;
        private boolean showImages = true;
        private boolean imageCapture;
        private int maxSelection = -1;
        private boolean skipZeroSizeFiles;

        public Builder setCheckPermission(boolean checkPermission) {
            this.checkPermission = checkPermission;
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public Builder enableImageCapture(boolean imageCapture) {
            this.imageCapture = imageCapture;
            return this;
        }

        /** -1: no limit. */
        public Builder setMaxSelection(int maxSelection) {
            this.maxSelection = maxSelection;
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skipZeroSizeFiles) {
            this.skipZeroSizeFiles = skipZeroSizeFiles;
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
