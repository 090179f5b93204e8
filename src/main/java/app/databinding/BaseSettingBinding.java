/*
 * Exposes one RecyclerView from a settings layout as a public final field that a subclass sets
 * once through this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSettingBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView settingList;

    public BaseSettingBinding(Object _bindingComponent, View _root,
                         androidx.recyclerview.widget.RecyclerView settingList
        ) {
        super(_bindingComponent, _root, 0);
        this.settingList = settingList;
    }
}
