/*
 * Carries the two navigation arguments of the mail details screen, a mail entity and an inbox
 * flag, in a string-keyed map. fromBundle validates them and reads them from a Bundle, and
 * toBundle writes them back. The accessors, equals, hashCode and toString all read the same map,
 * so its keys "mail" and "isInbox" must match the bundle keys.
 */
package app.mail;

import android.os.Bundle;
import android.os.Parcelable;

import app.misc.CommonUtils2;

import com.v9.app.domain.entity.message.InboxOutboxDraft;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class MailDetailsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Both keys are required. A missing "mail" or "isInbox" key, or a null mail value, ends in
     * IllegalArgumentException rather than a partly filled object.
     */
    public static MailDetailsFragmentArgs fromBundle(Bundle bundle) {
        MailDetailsFragmentArgs mailDetailsFragmentArgs = new MailDetailsFragmentArgs();
        if (CommonUtils2.bundleHasKey(MailDetailsFragmentArgs.class, bundle, "mail")) {
            // Checks that the mail type can be stored in a Bundle. UnsupportedOperationException
            // is thrown only when the type is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(InboxOutboxDraft.class)) {
                if (!Serializable.class.isAssignableFrom(InboxOutboxDraft.class)) {
                    throw new UnsupportedOperationException(InboxOutboxDraft.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            InboxOutboxDraft apply = (InboxOutboxDraft) bundle.get("mail");
            if (apply == null) {
                throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
            }
            mailDetailsFragmentArgs.arguments.put("mail", apply);
            if (bundle.containsKey("isInbox")) {
                mailDetailsFragmentArgs.arguments.put("isInbox", Boolean.valueOf(bundle.getBoolean("isInbox")));
                return mailDetailsFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"isInbox\" is missing and does not have an android:defaultValue");
        } else {
            throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
        }
    }

    public MailDetailsFragmentArgs(InboxOutboxDraft mail, boolean isInbox) {
        this.arguments.put("mail", mail);
        this.arguments.put("isInbox", Boolean.valueOf(isInbox));
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mail", getMail());
        bundle.putBoolean("isInbox", getIsInbox());
        return bundle;
    }

    /**
     * Unboxes the stored Boolean, so the "isInbox" entry must be present. toBundle, equals,
     * hashCode and toString all go through this method.
     */
    public final boolean getIsInbox() {
        return ((Boolean) this.arguments.get("isInbox")).booleanValue();
    }

    public final InboxOutboxDraft getMail() {
        return (InboxOutboxDraft) this.arguments.get("mail");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            MailDetailsFragmentArgs that = (MailDetailsFragmentArgs) object;
            // Key presence is compared before the values, so an absent mail and a mail stored as
            // null are not equal.
            if (this.arguments.containsKey("mail") != that.arguments.containsKey("mail")) {
                return false;
            }
            if (getMail() != null) {
                if (!getMail().equals(that.getMail())) {
                    return false;
                }
            } else if (that.getMail() != null) {
                return false;
            }
            if (this.arguments.containsKey("isInbox") != that.arguments.containsKey("isInbox")) {
                return false;
            }
            if (getIsInbox() != that.getIsInbox()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Mixes the mail hash with the flag. A null mail with isInbox true gives (0 + 31) * 31 + 1
        // = 962.
        int result = ((getMail() != null ? getMail().hashCode() : 0) + 31) * 31;
        if (getIsInbox()) {
            i = 1;
        } else {
            i = 0;
        }
        return result + i;
    }

    @Override
    public final String toString() {
        return "MailDetailsFragmentArgs{mail=" + getMail() + ", isInbox=" + getIsInbox() + "}";
    }

    public MailDetailsFragmentArgs() {
    }

    /**
     * Copies every entry of the given map without the checks that fromBundle applies.
     */
    public MailDetailsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
