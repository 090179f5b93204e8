package app.settings2;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import sq.SessionStore;

import app.auth3.PreferenceStore;

public final class ConfigHolder {

    public SessionStore sessionStore;

    public PreferenceStore preferenceManager;

    public ConfigDefaults defaultConfig;

    public String host = "";

    public String path = "";

    public List items;

    public ConfigHolder() {
        List list = Collections.emptyList();
        Intrinsics.checkNotNullExpressionValue(list, "Collections.emptyList()");
        this.items = list;
    }

    public final void initDefaults() {
        if (this.sessionStore == null) {
            this.sessionStore = new SessionStore();
        }

        if (this.preferenceManager == null) {
            PreferenceStore prefs = PreferenceStore.getInstance();
            Intrinsics.checkNotNullExpressionValue(prefs, "PreferenceManager.getInstance()");
            this.preferenceManager = prefs;
        }

        if (this.defaultConfig == null) {
            this.defaultConfig = ConfigDefaults.defaultInstance;
        }
    }
}
