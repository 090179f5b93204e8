package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding four edit texts; subclasses supply them from their own mapped bindings.
 */
public abstract class EditTextsBinding extends ViewDataBinding {

    public final AppCompatEditText firstEditText;

    public final AppCompatEditText secondEditText;

    public final AppCompatEditText thirdEditText;

    public final AppCompatEditText fourthEditText;

    public EditTextsBinding(Object _bindingComponent, View _root, AppCompatEditText firstEditText, AppCompatEditText secondEditText, AppCompatEditText thirdEditText, AppCompatEditText fourthEditText) {
        // Zero observed local fields, so no onFieldChange slot is allocated here.
        super(_bindingComponent, _root, 0);
        // Fields are final and set once; a null argument stays null for the binding's life.
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
    }
}
