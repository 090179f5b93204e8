/*
 * Carries the tutorial screen's navigation argument, a TutorialPageType stored under "pageType" in
 * a map. fromBundle reads the value from a Bundle and rejects a missing or null one. toBundle
 * writes it back as a Parcelable or a Serializable, depending on what TutorialPageType implements.
 * equals, hashCode and toString depend only on the page type.
 */
package tutorial;

import android.os.Bundle;
import android.os.Parcelable;

import com.v9.app.domain.type.TutorialPageType;

import app.misc.CommonUtils2;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class TutorialArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public TutorialArgs() {
    }

    public static TutorialArgs fromBundle(Bundle bundle) {
        TutorialArgs tutorialFragmentArgs = new TutorialArgs();
        if (!CommonUtils2.bundleHasKey(TutorialArgs.class, bundle, "pageType")) {
            throw new IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(TutorialPageType.class) || Serializable.class.isAssignableFrom(TutorialPageType.class)) {
            TutorialPageType tutorialPageType = (TutorialPageType) bundle.get("pageType");
            // A key with a null value is rejected, so an instance built here always holds a
            // non-null page type.
            if (tutorialPageType == null) {
                throw new IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.");
            }
            tutorialFragmentArgs.arguments.put("pageType", tutorialPageType);
            return tutorialFragmentArgs;
        } else {
            throw new UnsupportedOperationException(TutorialPageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final TutorialPageType getPageType() {
        return (TutorialPageType) this.arguments.get("pageType");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A missing key yields an empty bundle rather than an exception.
        if (this.arguments.containsKey("pageType")) {
            TutorialPageType tutorialPageType = (TutorialPageType) this.arguments.get("pageType");
            // The Serializable branch is taken only for a non-null value of a non-Parcelable type,
            // so a stored null goes to putParcelable.
            if (!Parcelable.class.isAssignableFrom(TutorialPageType.class) && tutorialPageType != null) {
                if (Serializable.class.isAssignableFrom(TutorialPageType.class)) {
                    bundle.putSerializable("pageType", Serializable.class.cast(tutorialPageType));
                } else {
                    throw new UnsupportedOperationException(TutorialPageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("pageType", Parcelable.class.cast(tutorialPageType));
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TutorialArgs.class == obj.getClass()) {
            TutorialArgs tutorialFragmentArgs = (TutorialArgs) obj;
            // Args where only one side has the key are unequal, even though getPageType returns
            // null both for a missing key and for a stored null.
            if (this.arguments.containsKey("pageType") != tutorialFragmentArgs.arguments.containsKey("pageType")) {
                return false;
            }
            return getPageType() != null ? getPageType().equals(tutorialFragmentArgs.getPageType()) : tutorialFragmentArgs.getPageType() == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal page types give equal hashes, and a missing or null page type
        // hashes to 31.
        return 31 + (getPageType() != null ? getPageType().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TutorialFragmentArgs{pageType=" + getPageType() + "}";
    }

    /**
     * Copies the given entries into this instance's own map, so later changes to that map do not
     * reach it; the keys and value types are not checked.
     */
    public TutorialArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
