/*
 * Abstract binding exposing a LinearLayoutCompat container and a title text as final fields, both
 * assigned once in the constructor after ViewDataBinding is set up with zero observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class HeaderBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final V9TextView titleText;

    public HeaderBinding(Object bindingComponent, View root, LinearLayoutCompat container, V9TextView titleText) {
        super(bindingComponent, root, 0);

        this.container = container;
        this.titleText = titleText;
    }
}
