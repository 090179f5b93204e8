/*
 * Abstract base that holds a card, an image and a text view supplied by a subclass constructor,
 * and passes 0 to ViewDataBinding as its count of observed local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class CardBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView imageView;
    public final V9TextView textView;

    public CardBinding(Object obj, View vie, CardView cardview, ImageView imageview, V9TextView v9textview) {
        super(obj, vie, 0);
        cardView = cardview;
        imageView = imageview;
        textView = v9textview;
    }
}
