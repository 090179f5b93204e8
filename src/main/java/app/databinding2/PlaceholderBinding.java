/*
 * Abstract base with no view fields; it only passes the component and root up and declares no
 * observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public PlaceholderBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
