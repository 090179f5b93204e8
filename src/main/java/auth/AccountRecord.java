package auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The consumer's authentication parameters for a brand (the SDK's authentication params): the kind of authentication,
 * the host app's code or JWT with its redirect URI, the certificate pinning keys and the issuer's display name. It goes
 * to the conversation screen as its {@code auth_key} argument (a Parcelable).
 */
public final class AccountRecord implements Parcelable {
    public AuthType authType;
    public String authKey;
    public String authCode;
    public String hostAppJwt;
    public String hostAppRedirectUri;
    public String jwt;
    public String issuerDisplayName;
    public boolean unAuthenticated;
    public final List<String> pinningKeys = new ArrayList<>();

    public AccountRecord(AuthType authType) {
        this.authType = authType;
    }

    public static final Creator<AccountRecord> CREATOR = new Creator<AccountRecord>() {
        @Override
        public AccountRecord createFromParcel(Parcel in) {
            String type = in.readString();
            AccountRecord record = new AccountRecord(type != null ? AuthType.valueOf(type) : null);
            record.authKey = in.readString();
            record.authCode = in.readString();
            record.hostAppJwt = in.readString();
            record.hostAppRedirectUri = in.readString();
            record.jwt = in.readString();
            record.issuerDisplayName = in.readString();
            record.unAuthenticated = in.readInt() != 0;
            in.readStringList(record.pinningKeys);
            return record;
        }

        @Override
        public AccountRecord[] newArray(int size) {
            return new AccountRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(authType != null ? authType.name() : null);
        out.writeString(authKey);
        out.writeString(authCode);
        out.writeString(hostAppJwt);
        out.writeString(hostAppRedirectUri);
        out.writeString(jwt);
        out.writeString(issuerDisplayName);
        out.writeInt(unAuthenticated ? 1 : 0);
        out.writeStringList(pinningKeys);
    }
}
