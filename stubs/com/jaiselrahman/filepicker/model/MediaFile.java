// Stand-in for the FilePicker library's MediaFile (com.jaiselrahman:filepicker is not served): one chosen file.
package com.jaiselrahman.filepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** One chosen file: where it is and its size in bytes. */
public class MediaFile implements Parcelable {

    private final Uri uri;
    private final long size;

    public MediaFile(Uri uri, long size) {
        this.uri = uri;
        this.size = size;
    }

    protected MediaFile(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
    }

    public Uri getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
