package state;

import androidx.lifecycle.d0_2;

/**
 * Implementers supply the registry that their saved state is read from and written to.
 */
public interface SavedStateOwner extends d0_2 {
    SavedStateRegistry getSavedStateRegistry();
}
