/*
 * Holds one settings row's views: title, description and value text, arrow and radio images, a
 * switch, a status card and a disable mask. All are set once through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding SettingRowBinding: the views it hands up, named by their ids. */
public abstract class SettingRowBindingBase extends ViewDataBinding {
    public final ImageView ivArrow;
    public final ImageView ivDisableMask;
    public final ImageView ivRadio;
    public final SwitchCompat scSwitch;
    public final V9TextView tvRowDescription;
    /**
     * Despite the tv prefix this field is a CardView, so it has no text of its own to set.
     */
    public final CardView tvRowStatus;
    public final V9TextView tvRowTitle;
    public final V9TextView tvRowValue;

    protected SettingRowBindingBase(Object bindingComponent, View root, ImageView ivArrow, ImageView ivDisableMask, ImageView ivRadio, SwitchCompat scSwitch, V9TextView tvRowDescription, CardView tvRowStatus, V9TextView tvRowTitle, V9TextView tvRowValue) {
        // A local field count of 0 means this base observes nothing itself.
        super(bindingComponent, root, 0);
        this.ivArrow = ivArrow;
        this.ivDisableMask = ivDisableMask;
        this.ivRadio = ivRadio;
        this.scSwitch = scSwitch;
        this.tvRowDescription = tvRowDescription;
        this.tvRowStatus = tvRowStatus;
        this.tvRowTitle = tvRowTitle;
        this.tvRowValue = tvRowValue;
    }
}
