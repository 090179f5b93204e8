/*
 * Holds a card view and its icon image as fixed fields for a concrete binding to fill. The zero
 * passed to the superclass means no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardIconBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatImageView iconImage;

    public CardIconBinding(Object _bindingComponent, View _root
        , CardView cardView
        , AppCompatImageView iconImage
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.iconImage = iconImage;
    }
}
