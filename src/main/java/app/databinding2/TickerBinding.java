/*
 * Abstract binding holding a background image, two TickerViews and a divider view as final fields.
 * The constructor maps its parameters in order to ivJackpotBackground, tvMini, tvMinor and
 * dividerView, with zero observed local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

public abstract class TickerBinding extends ViewDataBinding {
    public final ImageView ivJackpotBackground;
    public final TickerView tvMini;
    public final TickerView tvMinor;
    public final View dividerView;

    public TickerBinding(Object bindingComponent, View root, ImageView logoView, TickerView tickerFirst, TickerView tickerSecond, View dividerView) {
        super(bindingComponent, root, 0);
        this.ivJackpotBackground = logoView;
        this.tvMini = tickerFirst;
        this.tvMinor = tickerSecond;
        this.dividerView = dividerView;
    }
}
