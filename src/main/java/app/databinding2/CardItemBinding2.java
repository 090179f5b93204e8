/*
 * Abstract binding for a layout with a container, an icon and a text view, each stored in a final
 * field set once by the constructor; the super call passes 0 observed local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class CardItemBinding2 extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final V9TextView textView;

    public CardItemBinding2(Object _bindingComponent, View _root, ConstraintLayout container, ImageView icon, V9TextView textView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.icon = icon;
        this.textView = textView;
    }
}
