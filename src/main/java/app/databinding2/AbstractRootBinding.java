/*
 * Abstract base binding a root view and component, with no view fields and no observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class AbstractRootBinding extends ViewDataBinding {
    public AbstractRootBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
