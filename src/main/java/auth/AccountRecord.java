package auth;

import java.util.ArrayList;
import java.util.List;

/**
 * The consumer's authentication parameters for a brand (the SDK's authentication params): the kind of authentication,
 * the host app's code or JWT with its redirect URI, the certificate pinning keys and the issuer's display name.
 */
public final class AccountRecord {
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
}
