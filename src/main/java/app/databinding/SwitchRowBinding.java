/*
 * Abstract data-binding base class for a row holding an icon, a switch and title and description
 * texts, with no binding variables.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchView;
    
    @NonNull
    public final com.n8.sbk.view.common.N8TextView descriptionText;
    
    @NonNull
    public final com.n8.sbk.view.common.N8TextView titleText;
    
    public SwitchRowBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, android.widget.ImageView iconView, androidx.appcompat.widget.SwitchCompat switchView, com.n8.sbk.view.common.N8TextView descriptionText, com.n8.sbk.view.common.N8TextView titleText) {
        // The 0 means no observable fields are tracked, so subclasses never rebind on field
        // changes.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.switchView = switchView;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
