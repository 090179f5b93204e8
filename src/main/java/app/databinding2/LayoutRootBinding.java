/*
 * Abstract base that binds a root view and keeps a single ConstraintLayout handed in by a subclass
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class LayoutRootBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public LayoutRootBinding(Object _bindingComponent, View _root, ConstraintLayout _rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = _rootLayout;
    }
}
