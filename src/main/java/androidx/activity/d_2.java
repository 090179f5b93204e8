/*
 * Runs a setup step once a context is available to the activity: kind 0 restores activity-result
 * state, and any other kind passes the activity to FragmentActivity.o.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class d_2 implements OnContextAvailableListener {
    public final int kind;

    public final ComponentActivity target;

    /**
     * The field is typed ComponentActivity but always holds the FragmentActivity passed here,
     * which is why the default branch can cast it back.
     */
    public d_2(FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.target = fragmentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                // consumeRestoredStateForKey returns null when nothing was saved under this key,
                // such as on a first launch, and then the restore is skipped.
                android.os.Bundle restored = this.target.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
                if (restored != null) {
                    this.target.getActivityResultRegistry().onRestoreInstanceState(restored);
                }
                return;
            default:
                FragmentActivity.o((FragmentActivity) this.target);
                return;
        }
    }
}
