/*
 * Holds the member code, partner token, operator code, language and game type for a game launch,
 * and flattens them into a Parcel. writeToParcel and the protected Parcel constructor must handle
 * the fields in the same order, because a Parcel is read back by position, not by key.
 */
package com.selvenia.portal.product;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class LaunchParameter implements Parcelable {
    private String memberCode;
    private String partnerToken;
    private String opCode;
    private LanguageCode langCode;
    private int gameType;

    public LaunchParameter(String memberCode, String partnerToken, String opCode, LanguageCode langCode, int gameType) {
        this.memberCode = memberCode;
        this.partnerToken = partnerToken;
        this.opCode = opCode;
        this.langCode = langCode;
        this.gameType = gameType;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getPartnerToken() {
        return partnerToken;
    }

    public LanguageCode getLangCode() {
        return langCode;
    }

    public String getOpCode() {
        return opCode;
    }

    public int getGameType() {
        return gameType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The language is written as its enum constant name, not its tag, and is read back with
     * valueOf. langCode must be non-null here, because name() is called on it, and a name the
     * reading side does not know makes valueOf throw.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(memberCode);
        parcel.writeString(partnerToken);
        parcel.writeString(opCode);
        parcel.writeString(langCode.name());
        parcel.writeInt(gameType);
    }

    protected LaunchParameter(Parcel in) {
        memberCode = in.readString();
        partnerToken = in.readString();
        opCode = in.readString();
        langCode = LanguageCode.valueOf(in.readString());
        gameType = in.readInt();
    }
}
