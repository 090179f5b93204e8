/*
 * Abstract binding that keeps an icon image view and a ConstraintLayout as final fields. The
 * constructor passes zero observed local fields to ViewDataBinding, then stores both views in the
 * order given.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding2 extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;

    public IconBinding2(Object bindingComponent,
                        View root,
                        AppCompatImageView iconView,
                        ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }
}
