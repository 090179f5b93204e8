/*
 * Carries the isFromSetting navigation argument for the create-card screen. fromBundle copies it
 * from a Bundle into the arguments map, using false when the key is missing, and isFromSetting
 * reads it back. equals, hashCode and toString all use that single entry.
 */
package app.card;

import android.os.Bundle;

import java.util.HashMap;

import app.misc.CommonUtils2;

import androidx.navigation.NavArgs;

public final class CreateCardFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public CreateCardFragmentArgs() {
    }

    public static CreateCardFragmentArgs fromBundle(Bundle bundle) {
        CreateCardFragmentArgs createCardFragmentArgs = new CreateCardFragmentArgs();
        if (CommonUtils2.bundleHasKey(CreateCardFragmentArgs.class, bundle, "isFromSetting")) {
            createCardFragmentArgs.arguments.put("isFromSetting", Boolean.valueOf(bundle.getBoolean("isFromSetting")));
        } else {
            createCardFragmentArgs.arguments.put("isFromSetting", Boolean.FALSE);
        }
        return createCardFragmentArgs;
    }

    /**
     * Copies the given map's entries into this instance's own map, so later changes to the
     * caller's map do not reach it.
     */
    public CreateCardFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Throws NullPointerException when the map lacks isFromSetting, because the null is cast and
     * then unboxed.
     */
    public final boolean isFromSetting() {
        return ((Boolean) this.arguments.get("isFromSetting")).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CreateCardFragmentArgs.class != obj.getClass()) {
            return false;
        }
        CreateCardFragmentArgs createCardFragmentArgs = (CreateCardFragmentArgs) obj;
        return this.arguments.containsKey("isFromSetting") == createCardFragmentArgs.arguments.containsKey("isFromSetting") && isFromSetting() == createCardFragmentArgs.isFromSetting();
    }

    @Override
    public final int hashCode() {
        // Gives 32 for true and 31 for false.
        return 31 + (isFromSetting() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "CreateCardFragmentArgs{isFromSetting=" + isFromSetting() + "}";
    }
}
