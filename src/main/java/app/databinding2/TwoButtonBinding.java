/*
 * Abstract holder for two buttons that a subclass supplies, kept in final fields. The 0 given to
 * super means it tracks no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9Button;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public final V9Button firstButton;
    public final V9Button secondButton;

    public TwoButtonBinding(Object obj, View view, V9Button firstButton, V9Button secondButton) {
        super(obj, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
