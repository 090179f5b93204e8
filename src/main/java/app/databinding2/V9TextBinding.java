/*
 * Abstract binding base holding one V9TextView, and it declares no observable fields to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class V9TextBinding extends ViewDataBinding {

    public final V9TextView text;

    /**
     * The text view is supplied by the subclass from its mapped views.
     */
    public V9TextBinding(Object bindingComponent, View view, V9TextView text) {
        super(bindingComponent, view, 0);
        this.text = text;
    }
}
