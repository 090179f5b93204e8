/*
 * Abstract binding base holding one LinearLayoutCompat container, with zero observable fields
 * passed to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding3 extends ViewDataBinding {

    public final LinearLayoutCompat container;

    /**
     * The container is supplied by the subclass from its mapped views.
     */
    public LinearLayoutBinding3(Object bindingComponent, View view, LinearLayoutCompat container) {
        super(bindingComponent, view, 0);
        this.container = container;
    }
}
