/*
 * Abstract base that holds four icon views for subclasses. The constructor stores them in argument
 * order and declares no observable fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactIconsBinding extends ViewDataBinding {

    /**
     * Set only in the constructor; which layout icon lands here depends on the order in which a
     * subclass passes them.
     */
    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public ContactIconsBinding(Object _bindingComponent, View _root, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon) {
        super(_bindingComponent, _root, 0);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }
}
