/*
 * Holds one quick-replies payload per brand and persists it in a preference store as encrypted
 * JSON. fromEvent builds a holder from an incoming message's event description. saveIfNewer
 * compares this holder with the stored copy obtained through load, and writes only when this
 * sequence is not older. load reverses the path: it decrypts the stored string and parses it with
 * fromJson. The JSON keys written by getJsonString are the ones fromJson reads, so the two must
 * change together.
 */
package app.chat.dialog;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import messaging.MessageContent;
import app.util2.EncryptionVersion;
import app.crypto.Decryptor;
import logging.Logger;
import app.auth3.PreferenceStore;

public final class QuickRepliesHolder {
    public final String mBrandId;
    public final String mQuickRepliesString;
    public final String mOriginatorId;
    public final int mSequence;
    /**
     * mShow is the only mutable field, and it is serialised along with the rest.
     */
    public boolean mShow;
    public final long mTimestamp;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuickRepliesMessageHolder{mQuickRepliesString='");
        sb.append(this.mQuickRepliesString);
        sb.append("', mOriginatorId='");
        sb.append(this.mOriginatorId);
        sb.append("', mSequence=");
        sb.append(this.mSequence);
        sb.append(", mTimestamp=");
        sb.append(this.mTimestamp);
        sb.append(", mShow=");
        sb.append(this.mShow);
        sb.append(", mBrandId='");
        return sb.append(this.mBrandId).append("'}").toString();
    }

    public static void savePreference(String brandId, String value) {
        PreferenceStore.getInstance();
        PreferenceStore.putString2("quick_replies_shared_preferences_key", brandId, value);
    }

    public final void saveIfNewer() {
        QuickRepliesHolder existingQuickRepliesHolder = load(this.mBrandId);
        // Equal sequences also overwrite. For example, with a stored sequence of 7, this holder
        // writes at sequence 7 but not at 6. A missing or unparseable stored value counts as no
        // existing holder.
        if (existingQuickRepliesHolder == null || this.mSequence >= existingQuickRepliesHolder.mSequence) {
            // The JSON is encrypted with VERSION_1, the same version load decrypts with.
            savePreference(this.mBrandId, Decryptor.encrypt(EncryptionVersion.VERSION_1, getJsonString()));
        }
    }

    private String getJsonString() {
        // Stays empty when the quick-replies string is null or JSON building fails, and
        // saveIfNewer then encrypts and stores that empty value.
        String jsonString = "";
        String str = this.mQuickRepliesString;
        if (str != null) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("quick_replies_key", str);
                jSONObject.put("timestamp_key", this.mTimestamp);
                jSONObject.put("originator_id_key", this.mOriginatorId);
                jSONObject.put("sequence_key", this.mSequence);
                jSONObject.put("show_key", this.mShow);
                jsonString = jSONObject.toString();
                return jsonString;
            } catch (JSONException e) {
                Logger logger = Logger.instance;
                Logger.error("QuickRepliesMessageHolder", "getJsonString: error parsing quick reply json", e);
            }
        }
        return jsonString;
    }

    public QuickRepliesHolder(String brandId, String quickRepliesString, long timestamp, String originatorId, int sequence, boolean show) {
        this.mQuickRepliesString = quickRepliesString;
        this.mTimestamp = timestamp;
        this.mOriginatorId = originatorId;
        this.mSequence = sequence;
        this.mShow = show;
        this.mBrandId = brandId;
    }

    public static synchronized QuickRepliesHolder fromEvent(String brandId, MessageContent messageContent) {
        // An event without a description yields null, so callers must handle a missing holder. New
        // holders start with mShow set to true.
        if (TextUtils.isEmpty(messageContent.event.description)) {
            return null;
        }
        return new QuickRepliesHolder(brandId, messageContent.event.description, messageContent.serverTimestamp, messageContent.originatorId, messageContent.sequence, true);
    }

    /**
     * str is the brand id and str2 the stored JSON. A missing key or a value of the wrong type
     * returns null instead of throwing.
     */
    public static synchronized QuickRepliesHolder fromJson(String str, String str2) {
        QuickRepliesHolder quickRepliesHolder = null;
        try {
            JSONObject jSONObject = new JSONObject(str2);
            quickRepliesHolder = new QuickRepliesHolder(str, jSONObject.getString("quick_replies_key"), jSONObject.getLong("timestamp_key"), jSONObject.getString("originator_id_key"), jSONObject.getInt("sequence_key"), jSONObject.getBoolean("show_key"));
        } catch (JSONException e) {
            quickRepliesHolder = null;
        }
        return quickRepliesHolder;
    }

    public static synchronized QuickRepliesHolder load(String brandId) {
        PreferenceStore.getInstance();
        // The brand id is the key within the quick-replies preference group, with null as the
        // default when nothing is stored.
        String stored = PreferenceStore.getString("quick_replies_shared_preferences_key", brandId, null);
        String json = Decryptor.decrypt(EncryptionVersion.VERSION_1, stored);
        // A null decryption result means there is nothing to parse, so fromJson is not called.
        if (json == null) {
            return null;
        }
        return fromJson(brandId, json);
    }
}
