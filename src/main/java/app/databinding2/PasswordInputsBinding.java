/*
 * Abstract base binding that holds a confirmation input and a password input, both V9InputView, as
 * final fields, and observes no local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PasswordInputsBinding extends ViewDataBinding {

    /**
     * The confirmation view is the first view parameter, ahead of the password view.
     */
    public PasswordInputsBinding(final Object bindingComponent, final View root,
                                 final com.v9.app.common.view.V9InputView confirmPasswordView, final com.v9.app.common.view.V9InputView passwordView) {
        super(bindingComponent, root, 0);
        this.confirmPasswordView = confirmPasswordView;
        this.passwordView = passwordView;
    }

    public final com.v9.app.common.view.V9InputView confirmPasswordView;
    public final com.v9.app.common.view.V9InputView passwordView;

}
