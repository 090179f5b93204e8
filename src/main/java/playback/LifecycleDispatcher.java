/*
 * Forwards start, stop and destroy callbacks to every registered Target. Targets sit in a
 * weak-keyed set, so registration alone does not keep them alive. Each callback iterates a
 * snapshot, so targets may be added or removed while it runs.
 */
package playback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

public final class LifecycleDispatcher implements LifecycleListener {
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStart() {
        for (Target target : (ArrayList<Target>) Util.getSnapshot(this.listeners)) {
            target.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (Target target : (ArrayList<Target>) Util.getSnapshot(this.listeners)) {
            target.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (Target target : (ArrayList<Target>) Util.getSnapshot(this.listeners)) {
            target.onDestroy();
        }
    }
}
