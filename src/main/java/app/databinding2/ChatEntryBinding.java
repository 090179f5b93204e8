/*
 * Abstract binding holding a left icon, a right icon and a title text as final fields assigned
 * once in the constructor, with zero observed local fields passed to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class ChatEntryBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final V9TextView titleText;

    public ChatEntryBinding(Object bindingComponent, View root, ImageView leftIcon, ImageView rightIcon, V9TextView titleText) {
        super(bindingComponent, root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }
}
