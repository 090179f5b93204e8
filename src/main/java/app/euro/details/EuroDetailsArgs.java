/*
 * Navigation arguments for the match details screen, with the single required euroMatchId kept in
 * a map. fromBundle reads the id from a Bundle and fails early when it is absent. equals, hashCode
 * and toString all read the id through getEuroMatchId.
 */
package app.euro.details;

import android.os.Bundle;

import app.misc.CommonUtils2;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EuroDetailsArgs implements NavArgs {
    public final HashMap arguments;

    public EuroDetailsArgs() {
        this.arguments = new HashMap();
    }

    public static EuroDetailsArgs fromBundle(Bundle bundle) {
        EuroDetailsArgs euroDetailsFragmentArgs = new EuroDetailsArgs();
        // If the key check fails there is no default value, so an IllegalArgumentException is
        // thrown instead of returning arguments with an empty map.
        if (CommonUtils2.bundleHasKey(EuroDetailsArgs.class, bundle, "euroMatchId")) {
            euroDetailsFragmentArgs.arguments.put("euroMatchId", Integer.valueOf(bundle.getInt("euroMatchId")));
            return euroDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"euroMatchId\" is missing and does not have an android:defaultValue");
    }

    public final int getEuroMatchId() {
        // Unboxes the stored Integer; on an instance built from a map without this key, the cast
        // yields null and intValue throws NullPointerException.
        return ((Integer) this.arguments.get("euroMatchId")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EuroDetailsArgs.class != obj.getClass()) {
            return false;
        }
        EuroDetailsArgs euroDetailsFragmentArgs = (EuroDetailsArgs) obj;
        if (this.arguments.containsKey("euroMatchId") == euroDetailsFragmentArgs.arguments.containsKey("euroMatchId") && getEuroMatchId() == euroDetailsFragmentArgs.getEuroMatchId()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the id plus 31, so id 7 gives 38; this agrees with equals, which compares
        // only the id.
        return getEuroMatchId() + 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EuroDetailsFragmentArgs{euroMatchId=");
        sb.append(getEuroMatchId());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the entries into a new HashMap, so later changes to the caller's map do not reach
     * these arguments.
     */
    public EuroDetailsArgs(HashMap map) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(map);
    }
}
