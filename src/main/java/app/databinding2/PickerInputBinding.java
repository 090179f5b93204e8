/*
 * Abstract holder that exposes a picker view and an input view as final fields for subclasses and
 * callers.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.v9picker.V9PickerView;

public abstract class PickerInputBinding extends ViewDataBinding {
   public final V9InputView etBank;
   public final V9PickerView bankPickerView;

   public PickerInputBinding(Object bindingComponent, View root, V9PickerView pickerView, V9InputView inputView) {
      // 0 observable local fields are tracked, so onFieldChange has nothing to receive.
      super(bindingComponent, root, 0);
      this.bankPickerView = pickerView;
      this.etBank = inputView;
   }
}
