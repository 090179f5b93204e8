/*
 * Holds two authentication settings, an offline-access flag and a server client id, taken from a
 * MixedTaskHelper's first and second slots when constructed, and gives them value equality and
 * hashing. DEFAULT_OPTIONS is built from a helper made with 1.
 */
package app.auth2;

import app.support.MixedTaskHelper;

import options.ApiOptions;

import util.LinkUtils;

import java.util.Arrays;

/** specifies options for authentication. */
public final class AuthOptions implements ApiOptions {

    /** the default options. */
    public static final AuthOptions DEFAULT_OPTIONS = new AuthOptions(new MixedTaskHelper(1));

    public final boolean offlineAccess;
    public final String serverClientId;

    public AuthOptions(final MixedTaskHelper builder) {
        // Unboxing the Boolean cast throws NullPointerException when first is null, and the cast
        // throws ClassCastException for any other type; second may be null or a String.
        this.offlineAccess = (Boolean) builder.first;
        this.serverClientId = (String) builder.second;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthOptions)) {
            return false;
        }
        final AuthOptions that = (AuthOptions) o;
        return LinkUtils.areEqual(null, null)
                && this.offlineAccess == that.offlineAccess
                && LinkUtils.areEqual(this.serverClientId, that.serverClientId);
    }

    @Override
    public final int hashCode() {
        // Hashes offlineAccess and serverClientId, the fields equals compares, inside a fixed
        // three-slot array that begins with null.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.offlineAccess), this.serverClientId});
    }
}
