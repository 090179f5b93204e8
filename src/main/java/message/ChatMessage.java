/*
 * Holds one incoming message for a brand with its receipt time and optional lifetime, and moves it
 * between Android components as a Parcelable. isExpired compares the time since receipt, corrected
 * by UserInfo.clockDiff, with ttl. Only nine fields travel through the parcel, and they are read
 * back in the same order they are written.
 */
package message;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.user.UserInfo;
import infra.CampaignInfo;

public final class ChatMessage implements Parcelable {
    public final String brandId;
    public String collapseKey;
    public String backendService;
    public final String from;
    public final String body;
    public String eventId;
    public String timestamp;
    public Long receivedAt;

    public CampaignInfo attachment;
    public String extra;
    /**
     * -1 means no expiry, and isExpired returns false for it.
     */
    public Long ttl = -1L;
    public String conversationId;

    public String source;


    public ChatMessage(String brandId, String from, String message) {
        this.brandId = brandId;
        this.from = from;
        body = message;

        // timestamp is the decimal string of receivedAt, so both describe the same instant.
        receivedAt = System.currentTimeMillis();
        timestamp = String.valueOf(receivedAt);
    }

    /**
     * Define if the message has expired according to ttl value.
     * @return true if message has expired, false otherwise.
     */
    public final boolean isExpired() {
        if (ttl == -1L) {
            return false;
        }

        long timestamp = System.currentTimeMillis();
        Long offset = UserInfo.clockDiff;
        // Example: receivedAt 1000, now 5000, clockDiff 500 and ttl 4000 give 5000 + 500 - 1000 =
        // 4500 > 4000, so the message is expired; a null clockDiff counts as 0.
        return timestamp + (offset == null ? 0 : offset) - receivedAt > ttl;
    }

    @NotNull
    @Override
    public final String toString() {
        return "mBrandId: " + brandId + " from: " + from + " Message: " + body + " convId: " + conversationId + " mCollapseKey: " + collapseKey + " mBackendService: " + backendService;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes. collapseKey, backendService, conversationId and
     * source are not carried and come back null.
     */
    public ChatMessage(@NonNull Parcel source) {
        this.brandId = source.readString();
        this.from = source.readString();
        this.body = source.readString();
        this.eventId = source.readString();
        this.timestamp = source.readString();
        receivedAt = source.readLong();
        ttl = source.readLong();
        attachment = source.readParcelable(CampaignInfo.class.getClassLoader());
        this.extra = source.readString();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.brandId);
        dest.writeString(this.from);
        dest.writeString(this.body);
        dest.writeString(this.eventId);
        dest.writeString(this.timestamp);
        dest.writeLong(receivedAt);
        dest.writeLong(this.ttl);
        dest.writeParcelable(this.attachment, flags);
        dest.writeString(this.extra);
    }
}
