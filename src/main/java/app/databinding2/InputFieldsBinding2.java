/*
 * Abstract base that holds three V9InputView fields under neutral names, with no observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9InputView;

public abstract class InputFieldsBinding2 extends ViewDataBinding {

    @NonNull
    public final V9InputView firstInput;

    @NonNull
    public final V9InputView secondInput;

    @NonNull
    public final V9InputView thirdInput;

    public InputFieldsBinding2(Object _bindingComponent, View _root,
                               @NonNull V9InputView etConfirmPassword, @NonNull V9InputView etNewPassword,
                               @NonNull V9InputView etOldPassword) {
        super(_bindingComponent, _root, 0);
        // Parameters are stored in the order given: etConfirmPassword becomes firstInput,
        // etNewPassword becomes secondInput and etOldPassword becomes thirdInput.
        this.firstInput = etConfirmPassword;
        this.secondInput = etNewPassword;
        this.thirdInput = etOldPassword;
    }


}
