package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding ValueBinding: the views it hands up, named by their ids. */
public abstract class ValueBase extends ViewDataBinding {
    public final com.v9.app.common.view.V9TextView tvValue;

    protected ValueBase(Object bindingComponent, View root, com.v9.app.common.view.V9TextView tvValue) {
        super(bindingComponent, root, 0);
        this.tvValue = tvValue;
    }
}
