/*
 * Supplies the saved-state bundle for one of three owners, chosen by kind when the provider is
 * built; the saved-state registry calls saveState whenever state is saved and stores the bundle
 * that comes back.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.savedstate.SavedStateRegistry;

/**
 * Provides a saved-state bundle chosen by kind: 0 from ComponentActivity, 1 from FragmentActivity,
 * any other from FragmentManager.
 */
public final class c_2 implements SavedStateRegistry.SavedStateProvider {
    public final int kind;

    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                // A new Bundle is built on every call and filled by the activity-result registry,
                // so each save returns a fresh bundle.
                Bundle outState = new Bundle();
                ((ComponentActivity) this.target).getActivityResultRegistry().onSaveInstanceState(outState);
                return outState;
            case 1:
                return FragmentActivity.p((FragmentActivity) this.target);
            default:
                return ((FragmentManager) this.target).X();
        }
    }
}
