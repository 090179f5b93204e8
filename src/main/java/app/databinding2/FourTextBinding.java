/*
 * Holds four text views as fixed fields that a concrete binding fills through the constructor, in
 * first-to-fourth order whatever the field declaration order. The zero passed to the superclass
 * means no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class FourTextBinding extends ViewDataBinding {
    public final V9TextView firstText;
    public final V9TextView fourthText;
    public final V9TextView secondText;
    public final V9TextView thirdText;

    public FourTextBinding(Object _bindingComponent, View _root
        , V9TextView firstText
        , V9TextView secondText
        , V9TextView thirdText
        , V9TextView fourthText
    ) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
