/*
 * Holds a confirm button and a message text view as public final fields, set once by a subclass
 * constructor that has already found them in its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseConfirmBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    public BaseConfirmBinding(Object _bindingComponent, View _root,
                         androidx.appcompat.widget.AppCompatButton confirmButton,
                         androidx.appcompat.widget.AppCompatTextView messageText
        ) {
        // The 0 is the count of observable local fields, so no field-change callbacks are
        // registered.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }
}
