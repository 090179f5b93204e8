/*
 * Abstract base that holds two text views, stored in argument order as firstText and secondText.
 * It passes 0 observable fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final V9TextView firstText;

    public final V9TextView secondText;

    public TwoTextBinding(Object _bindingComponent, View _root, V9TextView firstText, V9TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
