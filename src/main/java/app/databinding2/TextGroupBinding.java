/*
 * Holds four V9TextView fields for title, subtitle, price and footer text, each set once by the
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class TextGroupBinding extends ViewDataBinding {

    public final V9TextView titleText;

    public final V9TextView subtitleText;

    public final V9TextView priceText;

    public final V9TextView footerText;

    public TextGroupBinding(Object _bindingComponent, View _root, V9TextView titleText,
            V9TextView subtitleText, V9TextView priceText, V9TextView footerText) {
        // The four same-typed parameters are stored by position, so callers must keep their order;
        // ViewDataBinding gets no observed fields.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
    }
}
