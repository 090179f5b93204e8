/*
 * Pairs a CampaignInfo and a QuickReplies object with display settings: whether display is
 * enabled, which DisplayState to show, and a day limit with its type. It travels as a Parcelable.
 * Write and read follow one fixed order: enabled, campaignInfo, maxDays, maxDaysType as an index,
 * displayState ordinal, campaignMeta.
 */
package infra;

import android.os.Parcel;
import android.os.Parcelable;

import app.dialog.EnumHelper;
import message.QuickReplies;

/**
 * <b>Description:</b>
 * <p>This model contains campaign information and its display settings
 *
 */
public final class DisplayConfig implements Parcelable {
    public CampaignInfo campaignInfo;
    public final QuickReplies campaignMeta;
    public boolean enabled = false;
    public DisplayState displayState = DisplayState.ALL;
    public int maxDaysType = 1;
    /**
     * -1 is the default day limit.
     */
    public int maxDays = -1;

    public DisplayConfig() {
        this.campaignMeta = new QuickReplies();
    }

    public void setCampaignInfo(CampaignInfo campaignInfo) {
        this.campaignInfo = campaignInfo;
    }

    public DisplayConfig(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.campaignInfo = in.readParcelable(CampaignInfo.class.getClassLoader());
        this.maxDays = in.readInt();
        // The type is written as maxDaysType - 1 and mapped back through {1, 2}. So 1 travels as 0
        // and 2 as 1, and only those two values survive a round trip.
        this.maxDaysType = new int[]{1, 2}[in.readInt()];
        // The state is stored by ordinal, so reordering DisplayState's constants changes how
        // parcels read back. For example, ALL is 2.
        this.displayState = DisplayState.values()[in.readInt()];
        // campaignMeta is read with DisplayConfig's class loader and is written after
        // displayState.
        this.campaignMeta = in.readParcelable(DisplayConfig.class.getClassLoader());
    }

    @Override
    public String toString() {
        // The day-limit type is shown through EnumHelper.getDateFieldName rather than as a number.
        return "State To Display = " + displayState.name() + ", Max Days = " + maxDays + ", Max Days Type = " + EnumHelper.getDateFieldName(maxDaysType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeParcelable(campaignInfo, flags);
        dest.writeInt(maxDays);
        dest.writeInt(maxDaysType - 1);
        dest.writeInt(displayState.ordinal());
        dest.writeParcelable(campaignMeta, flags);
    }

    public static final Creator<DisplayConfig> CREATOR = new Creator<DisplayConfig>() {
        @Override
        public DisplayConfig createFromParcel(Parcel in) {
            return new DisplayConfig(in);
        }

        @Override
        public DisplayConfig[] newArray(int size) {
            return new DisplayConfig[size];
        }
    };
}
