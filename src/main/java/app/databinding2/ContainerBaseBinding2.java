/*
 * Abstract base binding a root view to a component; it keeps no views and observes no fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ContainerBaseBinding2 extends ViewDataBinding {
    public ContainerBaseBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
