/*
 * Navigation arguments holder for one boolean, navToInbox, kept in a HashMap. fromBundle reads it
 * from a Bundle with false as the default, and equals, hashCode and toString all work from that
 * single value.
 */
package app.mail;

import android.os.Bundle;

import java.util.HashMap;

import app.misc.CommonUtils2;
import androidx.navigation.NavArgs;

public final class MessagesMainFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public MessagesMainFragmentArgs() {
    }

    public MessagesMainFragmentArgs(HashMap map) {
        // Copies the entries, so later changes to the caller's map do not reach these arguments.
        this.arguments.putAll(map);
    }

    public final boolean getNavToInbox() {
        // The key must be present: unboxing a missing value throws NullPointerException, which is
        // the case after the no-argument constructor.
        return (Boolean) this.arguments.get("navToInbox");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MessagesMainFragmentArgs.class != obj.getClass()) {
            return false;
        }
        MessagesMainFragmentArgs messagesMainFragmentArgs2 = (MessagesMainFragmentArgs) obj;
        HashMap hashMap = this.arguments;
        boolean containsKey = hashMap.containsKey("navToInbox");
        HashMap hashMap2 = messagesMainFragmentArgs2.arguments;
        // Equality needs the key's presence to match in both maps and the navToInbox values to
        // agree.
        return containsKey == hashMap2.containsKey("navToInbox") && getNavToInbox() == messagesMainFragmentArgs2.getNavToInbox();
    }

    @Override
    public final int hashCode() {
        // Gives 31 for false and 32 for true.
        return (getNavToInbox() ? 1 : 0) + 31;
    }

    @Override
    public final String toString() {
        return "MessagesMainFragmentArgs{navToInbox=" + getNavToInbox() + "}";
    }

    // A missing key defaults to false.
    public static MessagesMainFragmentArgs fromBundle(Bundle bundle) {
        MessagesMainFragmentArgs messagesMainFragmentArgs = new MessagesMainFragmentArgs();
        boolean bundleHasKey = CommonUtils2.bundleHasKey(MessagesMainFragmentArgs.class, bundle, "navToInbox");
        messagesMainFragmentArgs.arguments.put("navToInbox", bundleHasKey ? Boolean.valueOf(bundle.getBoolean("navToInbox")) : Boolean.FALSE);
        return messagesMainFragmentArgs;
    }
}
