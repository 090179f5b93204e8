/*
 * Navigation arguments for the compose mail screen, holding a single draftMessageId entry in a
 * map. fromBundle and toBundle convert to and from a Bundle, and equals, hashCode and toString all
 * read the id through getDraftMessageId.
 */
package app.compose;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.misc.CommonUtils2;

import java.util.HashMap;

public final class ComposeMailFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public ComposeMailFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ComposeMailFragmentArgs fromBundle(Bundle bundle) {
        ComposeMailFragmentArgs composeMailFragmentArgs = new ComposeMailFragmentArgs();
        // The key has to be present, but its value may be null; a missing key throws
        // IllegalArgumentException.
        if (!CommonUtils2.bundleHasKey(ComposeMailFragmentArgs.class, bundle, "draftMessageId")) {
            throw new IllegalArgumentException("Required argument \"draftMessageId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("draftMessageId");
        HashMap hashMap = composeMailFragmentArgs.arguments;
        hashMap.put("draftMessageId", string);
        return composeMailFragmentArgs;
    }

    /**
     * The id is stored even when it is null, so the key counts as present for toBundle and equals.
     */
    public ComposeMailFragmentArgs(String draftMessageId) {
        this();
        this.arguments.put("draftMessageId", draftMessageId);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A key that was never set is left out entirely rather than written as null.
        if (this.arguments.containsKey("draftMessageId")) {
            bundle.putString("draftMessageId", getDraftMessageId());
        }
        return bundle;
    }

    public final String getDraftMessageId() {
        return (String) this.arguments.get("draftMessageId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ComposeMailFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ComposeMailFragmentArgs composeMailFragmentArgs = (ComposeMailFragmentArgs) obj;
        HashMap hashMap = this.arguments;
        // Two instances differ when only one of them has the key, even if both ids read as null.
        if (hashMap.containsKey("draftMessageId") != composeMailFragmentArgs.arguments.containsKey("draftMessageId")) {
            return false;
        }
        if (getDraftMessageId() != null) {
            if (!getDraftMessageId().equals(composeMailFragmentArgs.getDraftMessageId())) {
                return false;
            }
        } else if (composeMailFragmentArgs.getDraftMessageId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a null id gives 31; any other id gives 31 plus the string's hash code.
        return 31 + (getDraftMessageId() != null ? getDraftMessageId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ComposeMailFragmentArgs{draftMessageId=" + getDraftMessageId() + "}";
    }

    /**
     * Copies the given map's entries into a new map, so later changes to the source map do not
     * reach this instance.
     */
    public ComposeMailFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
