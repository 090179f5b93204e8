/*
 * Holds four pin entry fields for subclasses that map them from a layout; the fields are fixed at
 * construction.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextsBinding extends ViewDataBinding {

    public final AppCompatEditText etPin1;

    public final AppCompatEditText etPin2;

    public final AppCompatEditText etPin3;

    public final AppCompatEditText etPin4;

    public EditTextsBinding(Object _bindingComponent, View _root, AppCompatEditText firstEditText, AppCompatEditText secondEditText, AppCompatEditText thirdEditText, AppCompatEditText fourthEditText) {
        // Passes 0 as the local field count, so this binding observes no fields of its own.
        super(_bindingComponent, _root, 0);
        this.etPin1 = firstEditText;
        this.etPin2 = secondEditText;
        this.etPin3 = thirdEditText;
        this.etPin4 = fourthEditText;
    }
}
