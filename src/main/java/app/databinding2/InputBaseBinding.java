/*
 * Abstract binding that holds one V9InputView and passes 0 local fields to ViewDataBinding, so it
 * watches no observables.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9InputView;

public abstract class InputBaseBinding extends ViewDataBinding {
    public final V9InputView inputView;

    public InputBaseBinding(Object bindingComponent, View root, V9InputView inputView) {
        super(bindingComponent, root, 0);
        this.inputView = inputView;
    }
}
