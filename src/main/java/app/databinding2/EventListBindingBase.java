/*
 * Abstract base for a binding that exposes two EventDetailsBaseBinding children, one for the event
 * layout and one for its details. It also reserves two local field slots in ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EventListBindingBase extends ViewDataBinding {

    @NonNull
    public final EventDetailsBaseBinding eventDetailsLayout;

    @NonNull
    public final EventDetailsBaseBinding eventLayout;

    public EventListBindingBase(Object _bindingComponent, View _root,
                                @NonNull EventDetailsBaseBinding eventDetailsLayout, @NonNull EventDetailsBaseBinding eventLayout) {
        // The third argument is the number of local field slots: two here, against zero in the
        // other abstract bases.
        super(_bindingComponent, _root, 2);
        this.eventDetailsLayout = eventDetailsLayout;
        this.eventLayout = eventLayout;
    }


}
