package app.chat.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The agent shown in the conversation's header: name, nickname, avatar, employee id and description. It travels in
 * the SDK's agent broadcasts, so it is Parcelable (the fields in declaration order).
 */
public final class ConversationHeader implements Parcelable {
    public String firstName;
    public String lastName;
    public String nickname;
    public String avatarUrl;
    public String employeeId;
    public String description;

    public static final Creator<ConversationHeader> CREATOR = new Creator<ConversationHeader>() {
        public ConversationHeader createFromParcel(Parcel parcel) {
            ConversationHeader header = new ConversationHeader();
            header.firstName = parcel.readString();
            header.lastName = parcel.readString();
            header.nickname = parcel.readString();
            header.avatarUrl = parcel.readString();
            header.employeeId = parcel.readString();
            header.description = parcel.readString();
            return header;
        }

        public ConversationHeader[] newArray(int size) {
            return new ConversationHeader[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        dest.writeString(employeeId);
        dest.writeString(description);
    }
}
