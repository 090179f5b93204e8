package state;

import androidx.lifecycle.LifecycleOwner;

/**
 * Implementers supply the registry that their saved state is read from and written to.
 */
public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
