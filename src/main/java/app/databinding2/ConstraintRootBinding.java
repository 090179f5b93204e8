/*
 * Abstract binding base that exposes its layout's root ConstraintLayout as a final field and
 * tracks no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBinding
extends ViewDataBinding {
    public final ConstraintLayout root;

    public ConstraintRootBinding(Object object, View view, ConstraintLayout constraintLayout) {
        super(object, view, 0);
        this.root = constraintLayout;
    }
}
