/*
 * Abstract base that binds a root view and keeps two input views, a picker and a title text, all
 * supplied by a subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.common.view.v9picker.V9PickerView;

abstract public class FormFieldsBinding extends ViewDataBinding {
    public final V9InputView etDOB;
    public final V9InputView etFullName;
    public final V9PickerView picker;
    public final V9TextView titleText;

    public FormFieldsBinding(Object _bindingComponent, View _root, V9InputView _firstInput, V9InputView _secondInput, V9PickerView _picker, V9TextView _titleText) {
        super(_bindingComponent, _root, 0);
        // The first input parameter is stored as etDOB and the second as etFullName, so subclasses
        // must pass them in that order.
        this.etDOB = _firstInput;
        this.etFullName = _secondInput;
        this.picker = _picker;
        this.titleText = _titleText;
    }
}
