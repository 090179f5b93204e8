/*
 * Holds four text views in public final fields for subclasses, with no observable local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class QuadTextBaseBinding2 extends ViewDataBinding {
    public final V9TextView firstText;
    public final V9TextView fourthText;
    public final V9TextView secondText;
    public final V9TextView thirdText;

    /**
     * Parameters arrive in order from first to fourth, which differs from the order of the field
     * declarations, so subclasses must pass the views in this parameter order.
     */
    public QuadTextBaseBinding2(Object _bindingComponent, View _root, V9TextView firstText, V9TextView secondText, V9TextView thirdText, V9TextView fourthText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
