/*
 * Abstract binding base holding two V9TextView fields, one primary and one secondary, and it
 * passes zero observable fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class TwoTextBinding3 extends ViewDataBinding {

    public final V9TextView primaryText;
    public final V9TextView secondaryText;

    /**
     * Both views are stored exactly as passed; the subclass decides which mapped slot becomes the
     * primary view and which the secondary.
     */
    public TwoTextBinding3(Object bindingComponent, View view, V9TextView primaryText, V9TextView secondaryText) {
        super(bindingComponent, view, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
