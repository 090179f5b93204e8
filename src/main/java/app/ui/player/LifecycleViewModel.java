/*
 * Empty ViewModel subclass that adds nothing to its base.
 */
package app.ui.player;

import androidx.lifecycle.ViewModel;

public class LifecycleViewModel extends ViewModel {
    public LifecycleViewModel() {
        super();
    }
}
