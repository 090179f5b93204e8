package app.ui.player;

import androidx.lifecycle.n1_2;

/**
 * Empty base view model that subclasses extend.
 */
public class LifecycleViewModel extends n1_2 {
    public LifecycleViewModel() {
        super();
    }
}
