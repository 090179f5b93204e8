/*
 * Abstract holder for a footer with one button and three text views. The subclass passes in views
 * it has found, and each is kept in a final field; the 0 given to super means no observable fields
 * are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;

public abstract class ActionFooterBinding extends ViewDataBinding {
    public final V9Button actionButton;
    public final V9TextView hintText;
    public final V9TextView labelText;
    public final V9TextView valueText;

    public ActionFooterBinding(Object obj, View view, V9Button actionButton, V9TextView labelText, V9TextView valueText, V9TextView hintText) {
        super(obj, view, 0);
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }
}
