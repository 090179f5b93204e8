/*
 * Holds a row of quick-reply options with a heading text, a per-row item count and a type of 1 or
 * 2. toJson turns the options into a structured-content "quickReplies" object and wraps it with
 * timestamp, originator, sequence and show keys. It returns the result encrypted with VERSION_1.
 * The class is also Parcelable and stores type as an index into {1, 2}.
 */
package message;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.Decryptor;

import app.util2.EncryptionVersion;

import java.util.ArrayList;
import java.util.Iterator;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuickReplies implements Parcelable {
    public final String text;
    public final int itemsPerRow;
    /**
     * Holds MessageOption items; toJson casts each element to that type.
     */
    public ArrayList options;
    public final int type;

    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<QuickReplies>() {
        @Override
        public QuickReplies createFromParcel(Parcel source) {
            return new QuickReplies(source);
        }

        @Override
        public QuickReplies[] newArray(int size) {
            return new QuickReplies[size];
        }
    };

    /**
     * The welcome message of view params the host made without one (DisplayConfig()): the conversation's code reads
     * one always (AppComponent.sendQuickReplies, WelcomeMessageListener). Lost: not in the tree: its default text
     * (none here) and options (none); shown on the first conversation only (type 1, chosen), a structured-content
     * quick-replies row's default width (5, QuickRepliesElement) to a row.
     */
    public QuickReplies() {
        this.text = null;
        this.itemsPerRow = 5;
        this.options = new ArrayList();
        this.type = 1;
    }

    public QuickReplies(@Nullable Parcel source) {
        this.text = source.readString();
        this.itemsPerRow = source.readInt();
        // readList adds into an existing list, so options must be non-null before it runs.
        ArrayList currentOptions = this.options;
        if(currentOptions == null) {
            this.options = new ArrayList();
        } else {
            currentOptions.clear();
        }

        source.readList(this.options, QuickReplies.class.getClassLoader());
        // Reads the index written by writeToParcel: 0 becomes 1 and 1 becomes 2; any other index
        // throws ArrayIndexOutOfBoundsException.
        this.type = new int[]{1, 2}[source.readInt()];
    }

    @NonNull
    public final String toJson(boolean includeActions) {
        String response;
        try {
            JSONArray replies = new JSONArray();
            Iterator iterator = this.options.iterator();

            while(iterator.hasNext()) {
                MessageOption option = (MessageOption)iterator.next();
                JSONObject button = new JSONObject();
                // The tooltip fills both "tooltip" and "title"; the option's text is used only in
                // the publishText action.
                button.put("type", "button");
                button.put("tooltip", option.tooltip);
                button.put("title", option.tooltip);

                //Create 'click' object
                JSONObject click = new JSONObject();
                // Without actions, the button still gets an empty click object. Example: tooltip
                // "Yes", text "yes" and includeActions true give click
                // {"actions":[{"type":"publishText","text":"yes"}]}, plus metadata when present.
                if (includeActions) {
                    JSONArray actions = new JSONArray();
                    JSONObject publishText = new JSONObject();
                    publishText.put("type", "publishText");
                    publishText.put("text", option.text);
                    actions.put(publishText);
                    click.put("actions", actions);

                    if (option.metadata != null) {
                        click.put("metadata", option.metadata);
                    }
                }

                //Add option to array
                button.put("click", click);
                replies.put(button);
            }

            JSONObject quickRepliesObject = new JSONObject();
            quickRepliesObject.put("type", "quickReplies");
            quickRepliesObject.put("itemsPerRow", this.itemsPerRow);
            quickRepliesObject.put("replies", replies);

            JSONObject quickReplies = new JSONObject();
            quickReplies.put("quick_replies_key", quickRepliesObject);
            quickReplies.put("timestamp_key", System.currentTimeMillis());
            quickReplies.put("originator_id_key", "originatorId");
            quickReplies.put("sequence_key", -4);
            quickReplies.put("show_key", true);
            // The whole wrapper object, not just the replies, is encrypted.
            response = Decryptor.encrypt(EncryptionVersion.VERSION_1, quickReplies.toString());
        } catch (JSONException e) {
            Logger.exception("LPWelcomeMessage", 67, "Error when parsing json for welcome message quick replies", e);
            // Callers get an empty string rather than an exception when building the JSON fails.
            response = "";
        }

        return response;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.itemsPerRow);
        dest.writeList(this.options);
        // Stored as type - 1 so the reader can index {1, 2}; a type of 1 writes 0.
        dest.writeInt(this.type - 1);
    }
}
