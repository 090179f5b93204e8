/*
 * Holds the navigation arguments of the EltaTix screen in a HashMap keyed by argument name, and
 * converts them to and from a Bundle. fromBundle requires a non-null title and url. It fills
 * fullscreen, isShowCurrenyUnitHint and productId with false, false and -1 when they are absent,
 * and toBundle writes the same defaults. equals, hashCode and toString all read through the typed
 * getters. The boolean and int getters unbox the map value, so those keys must be present before
 * they are read.
 */
package eltatix;

import android.os.Bundle;

import app.misc.CommonUtils2;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EltaTixFragmentArgs implements NavArgs {
    /**
     * Keys are title, url, fullscreen, isShowCurrenyUnitHint and productId.
     */
    public final HashMap arguments = new HashMap();

    public EltaTixFragmentArgs() {
    }

    /**
     * Copies every entry as given, with no check that title or url is present.
     */
    public EltaTixFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Checks run in order: title, then url, each failing with IllegalArgumentException when
     * missing or null. Example: a bundle holding only title "T" and url "U" yields fullscreen
     * false, isShowCurrenyUnitHint false and productId -1.
     */
    public static EltaTixFragmentArgs fromBundle(Bundle bundle) {
        EltaTixFragmentArgs webViewFragmentArgs = new EltaTixFragmentArgs();
        if (CommonUtils2.bundleHasKey(EltaTixFragmentArgs.class, bundle, "title")) {
            String string = bundle.getString("title");
            if (string != null) {
                webViewFragmentArgs.arguments.put("title", string);
                if (bundle.containsKey("url")) {
                    String string2 = bundle.getString("url");
                    if (string2 != null) {
                        webViewFragmentArgs.arguments.put("url", string2);
                        if (bundle.containsKey("fullscreen")) {
                            webViewFragmentArgs.arguments.put("fullscreen", Boolean.valueOf(bundle.getBoolean("fullscreen")));
                        } else {
                            webViewFragmentArgs.arguments.put("fullscreen", Boolean.FALSE);
                        }
                        if (bundle.containsKey("isShowCurrenyUnitHint")) {
                            webViewFragmentArgs.arguments.put("isShowCurrenyUnitHint", Boolean.valueOf(bundle.getBoolean("isShowCurrenyUnitHint")));
                        } else {
                            webViewFragmentArgs.arguments.put("isShowCurrenyUnitHint", Boolean.FALSE);
                        }
                        if (bundle.containsKey("productId")) {
                            webViewFragmentArgs.arguments.put("productId", Integer.valueOf(bundle.getInt("productId")));
                        } else {
                            // -1 is the default when no productId was passed.
                            webViewFragmentArgs.arguments.put("productId", Integer.valueOf(-1));
                        }
                        return webViewFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }

    public boolean getFullscreen() {
        return (Boolean) this.arguments.get("fullscreen");
    }

    public boolean getIsShowCurrenyUnitHint() {
        return (Boolean) this.arguments.get("isShowCurrenyUnitHint");
    }

    public int getProductId() {
        return (Integer) this.arguments.get("productId");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    /**
     * Compares presence and value for each key in turn, returning false at the first difference.
     * Example: two argument sets that differ only in productId 3 and 4 fail at the last check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EltaTixFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EltaTixFragmentArgs webViewFragmentArgs = (EltaTixFragmentArgs) obj;
        if (this.arguments.containsKey("title") != webViewFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null) {
            if (!getTitle().equals(webViewFragmentArgs.getTitle())) {
                return false;
            }
        } else if (webViewFragmentArgs.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("url") != webViewFragmentArgs.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null) {
            if (!getUrl().equals(webViewFragmentArgs.getUrl())) {
                return false;
            }
        } else if (webViewFragmentArgs.getUrl() != null) {
            return false;
        }
        if (this.arguments.containsKey("fullscreen") != webViewFragmentArgs.arguments.containsKey("fullscreen")) {
            return false;
        }
        if (getFullscreen() != webViewFragmentArgs.getFullscreen()) {
            return false;
        }
        if (this.arguments.containsKey("isShowCurrenyUnitHint") != webViewFragmentArgs.arguments.containsKey("isShowCurrenyUnitHint")) {
            return false;
        }
        if (getIsShowCurrenyUnitHint() != webViewFragmentArgs.getIsShowCurrenyUnitHint()) {
            return false;
        }
        if (this.arguments.containsKey("productId") != webViewFragmentArgs.arguments.containsKey("productId")) {
            return false;
        }
        if (getProductId() == webViewFragmentArgs.getProductId()) {
            return true;
        }
        return false;
    }

    /**
     * title and url are written only when present, while the three optional keys are always
     * written, with their defaults when unset. An instance with title and url set therefore
     * survives fromBundle(toBundle()) unchanged.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("url")) {
            bundle.putString("url", (String) this.arguments.get("url"));
        }
        if (this.arguments.containsKey("fullscreen")) {
            bundle.putBoolean("fullscreen", (Boolean) this.arguments.get("fullscreen"));
        } else {
            bundle.putBoolean("fullscreen", false);
        }
        if (this.arguments.containsKey("isShowCurrenyUnitHint")) {
            bundle.putBoolean("isShowCurrenyUnitHint", (Boolean) this.arguments.get("isShowCurrenyUnitHint"));
        } else {
            bundle.putBoolean("isShowCurrenyUnitHint", false);
        }
        if (this.arguments.containsKey("productId")) {
            bundle.putInt("productId", (Integer) this.arguments.get("productId"));
        } else {
            bundle.putInt("productId", -1);
        }
        return bundle;
    }

    /**
     * Folds the five values with multiplier 31 and counts each flag as 1 or 0. Example: with title
     * and url null, both flags false and productId -1, the steps give 961, then 923521, then
     * 923521 * 31 - 1 = 28629150.
     */
    public int hashCode() {
        int hashCode2;
        int hashCode3;
        if (getTitle() != null) {
            hashCode2 = getTitle().hashCode();
        } else {
            hashCode2 = 0;
        }
        // The title term is offset by 31 before being multiplied, and a null url adds 0.
        int hashCode6 = ((hashCode2 + 31) * 31) + (getUrl() != null ? getUrl().hashCode() : 0);
        int fullscreen = getFullscreen() ? 1 : 0;
        int i = ((hashCode6 * 31) + fullscreen) * 31;
        if (getIsShowCurrenyUnitHint()) {
            hashCode3 = 1;
        } else {
            hashCode3 = 0;
        }
        int productId = ((i + hashCode3) * 31) + getProductId();
        return productId;
    }

    public String toString() {
        return "EltaTixFragmentArgs{title=" + getTitle() + ", url=" + getUrl() + ", fullscreen=" + getFullscreen() + ", isShowCurrenyUnitHint=" + getIsShowCurrenyUnitHint() + ", productId=" + getProductId() + "}";
    }
}
