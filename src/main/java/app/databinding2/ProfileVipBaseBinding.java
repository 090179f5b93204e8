/*
 * Holds the binding of an included layout as profileVip. It declares one observable local field
 * slot, numbered 0, for subclasses to use.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileVipBaseBinding extends ViewDataBinding {
    public final ProgressStatusBinding profileVip;

    public ProfileVipBaseBinding(Object bindingComponent, View root, ProgressStatusBinding profileVip) {
        super(bindingComponent, root, 1);
        this.profileVip = profileVip;
    }
}
