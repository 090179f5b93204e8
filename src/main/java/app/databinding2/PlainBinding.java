/*
 * Abstract binding that holds no views of its own and observes no local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    public PlainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
