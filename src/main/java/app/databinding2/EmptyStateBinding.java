/*
 * Holds the two views of an empty-state layout as public final fields, which the constructor sets
 * once and subclasses supply.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final V9TextView tvLanguage;

    public EmptyStateBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            V9TextView messageText) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        // tvLanguage is filled from the messageText parameter, so callers pass the text view in
        // the second view position.
        this.tvLanguage = messageText;
    }
}
