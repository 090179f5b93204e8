/*
 * Carries a campaign's ids, four optional session strings and a flag between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order: a presence byte and value for each id, then session, visitor, context and connector
 * strings, then the flag. Either id may be null. The flag is only set at construction.
 */
package infra;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holder for campaign information
 */
public final class CampaignInfo implements Parcelable {
    public final Long mCampaignId;
    public final Long mEngagementId;
    public String mSessionId; // optional
    public String mVisitorId; // optional
    public String mContextId; // optional
    public String mConnectorId; // optional
    public final boolean flag;

    public CampaignInfo(Parcel in) {
        // A presence byte of 0 means the id was written as null and no long follows. Any other
        // byte means a long follows.
        if (in.readByte() == 0) {
            mCampaignId = null;
        } else {
            mCampaignId = in.readLong();
        }
        if (in.readByte() == 0) {
            mEngagementId = null;
        } else {
            mEngagementId = in.readLong();
        }
        mSessionId = in.readString();
        mVisitorId = in.readString();
        mContextId = in.readString();
        mConnectorId = in.readString();
        // Only the value 1 reads back as true, matching the 1 or 0 that writeToParcel writes.
        flag = (in.readInt() == 1);
    }

    public CampaignInfo(Long campaignId, Long engagementId, boolean flag) {
        this.mCampaignId = campaignId;
        this.mEngagementId = engagementId;
        this.flag = flag;
    }

    /**
     * This constructor always sets the flag to false and leaves mConnectorId null.
     */
    public CampaignInfo(Long campaignId, Long engagementId, String contextId, String sessionId, String visitorId) {
        this(campaignId, engagementId, false);
        this.mContextId = contextId;
        this.mSessionId = sessionId;
        this.mVisitorId = visitorId;
    }

    @Override
    public String toString() {
        return "CampaignInfo{" +
                "mCampaignId=" + mCampaignId +
                ", mEngagementId=" + mEngagementId +
                ", mSessionId=" + mSessionId +
                ", mVisitorId=" + mVisitorId +
                ", mContextId=" + mContextId +
                ", mConnectorId=" + mConnectorId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // For example, a null campaign id writes only byte 0, while an id of 42 writes byte 1 and
        // then the long 42.
        if (mCampaignId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(mCampaignId);
        }
        if (mEngagementId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(mEngagementId);
        }
        parcel.writeString(mSessionId);
        parcel.writeString(mVisitorId);
        parcel.writeString(mContextId);
        parcel.writeString(mConnectorId);
        // The flag is written last and read last by the Parcel constructor.
        parcel.writeInt(this.flag ? 1:0);

    }

    /**
     * The Parcelable machinery uses CREATOR to rebuild instances through the Parcel constructor.
     */
    public static final Creator<CampaignInfo> CREATOR = new Creator<CampaignInfo>() {
        @Override
        public CampaignInfo createFromParcel(Parcel in) {
            return new CampaignInfo(in);
        }

        @Override
        public CampaignInfo[] newArray(int size) {
            return new CampaignInfo[size];
        }
    };


}
