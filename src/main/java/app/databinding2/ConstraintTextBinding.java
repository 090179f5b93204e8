/*
 * Holds a constraint container and one text label as fixed fields for a concrete binding to fill.
 * The zero passed to the superclass means no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class ConstraintTextBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final V9TextView label;

    public ConstraintTextBinding(Object _bindingComponent, View _root
        , ConstraintLayout container
        , V9TextView label
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.label = label;
    }
}
