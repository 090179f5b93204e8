package app.lobby.events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.util.Resource;
import app.util.ResourceHolder;
import kotlin.jvm.functions.Function1;

/**
 * What the details screens' observers read from a view model's LiveData: the fetchers post either a Resource or a
 * ResourceHolder (a one-shot wrapper: its resource is handed out once, then it is consumed). Null when the holder
 * was already handled, so a re-delivered value (a new observer, a rotation) is not acted on twice.
 */
public final class ResourceEvents {
    private ResourceEvents() {
    }

    public static Resource take(Object value) {
        if (value instanceof ResourceHolder) {
            ResourceHolder holder = (ResourceHolder) value;
            if (holder.consumed) {
                return null;
            }
            holder.consumed = true;
            return (Resource) holder.resource;
        }
        return (Resource) value;
    }

    /** Hands each new Resource of the LiveData to the handler while the owner is alive. */
    public static void observe(LiveData liveData, LifecycleOwner owner, Function1 handler) {
        liveData.observe(owner, value -> {
            Resource resource = take(value);
            if (resource != null) {
                handler.invoke(resource);
            }
        });
    }
}
