/*
 * One quick-reply choice, with tooltip, text and optional metadata, that crosses component
 * boundaries as a Parcelable. The metadata array is flattened to a JSON string in the parcel and
 * parsed back on read.
 */
package message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public final class MessageOption implements Parcelable {
    public final String tooltip;
    public final String text;
    public JSONArray metadata;

    public static final android.os.Parcelable.Creator<MessageOption> CREATOR = new android.os.Parcelable.Creator<MessageOption>() {
        public MessageOption createFromParcel(Parcel parcel) { return new MessageOption(parcel); }
        public MessageOption[] newArray(int size) { return new MessageOption[size]; }
    };

    public MessageOption(Parcel source) {
        this.tooltip = source.readString();
        this.text = source.readString();
        String metadataString = source.readString();
        // An empty or absent string, which is written when metadata was null, leaves metadata
        // null; a parse failure is logged and also leaves it null.
        if (!TextUtils.isEmpty(metadataString)) {
            try {
                this.metadata = new JSONArray(metadataString);
            } catch (JSONException e) {
                Logger.exception("MessageOption", 68, "Failed to parse JSON.", e);
            }
        }

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.tooltip);
        dest.writeString(this.text);
        // An empty string marks missing metadata in the parcel.
        String metadataString = "";
        if (this.metadata != null) {
            metadataString = this.metadata.toString();
        }

        dest.writeString(metadataString);
    }
}
