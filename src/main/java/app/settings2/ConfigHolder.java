/*
 * Holds a host, a path and an item list, all starting empty, plus a PreferenceStore reference that
 * is filled lazily.
 */
package app.settings2;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.auth3.PreferenceStore;

public final class ConfigHolder {

    public PreferenceStore preferenceManager;

    public String host = "";

    public String path = "";

    public List items;

    public ConfigHolder() {
        List list = Collections.emptyList();
        Intrinsics.checkNotNullExpressionValue(list, "Collections.emptyList()");
        this.items = list;
    }

    public final void initDefaults() {
        // Fetches the shared PreferenceStore only when the field is unset, so later calls keep the
        // first instance; the Intrinsics check throws if getInstance returns null.
        if (this.preferenceManager == null) {
            PreferenceStore prefs = PreferenceStore.getInstance();
            Intrinsics.checkNotNullExpressionValue(prefs, "PreferenceManager.getInstance()");
            this.preferenceManager = prefs;
        }
    }
}
