/*
 * Abstract binding holding two text views as final fields, set once in constructor order, with
 * zero observed local fields passed to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    public final V9TextView firstText;
    public final V9TextView secondText;

    public TwoTextBinding2(Object _bindingComponent, View _root, V9TextView firstText, V9TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
