/*
 * Abstract base that holds two input views supplied by a subclass and declares no observable
 * fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9InputView;

public abstract class InputFieldsBinding extends ViewDataBinding {

    public final V9InputView etBankAccNumber;

    public final V9InputView secondInput;

    public InputFieldsBinding(Object _bindingComponent, View _root, V9InputView firstInput, V9InputView secondInput) {
        super(_bindingComponent, _root, 0);
        // The first input is stored under the name etBankAccNumber, so that field refers to
        // whatever view the subclass passes first.
        this.etBankAccNumber = firstInput;
        this.secondInput = secondInput;
    }
}
