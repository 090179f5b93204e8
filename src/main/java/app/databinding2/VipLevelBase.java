package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding VipLevelBinding: the views it hands up, named by their ids. */
public abstract class VipLevelBase extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView rvVip;
    public final com.v9.app.common.view.V9TextView tvCurrentLevel;
    public final com.v9.app.common.view.V9TextView tvNextReset;
    public final androidx.viewpager2.widget.ViewPager2 vpVip;

    protected VipLevelBase(Object bindingComponent, View root, androidx.recyclerview.widget.RecyclerView rvVip, com.v9.app.common.view.V9TextView tvCurrentLevel, com.v9.app.common.view.V9TextView tvNextReset, androidx.viewpager2.widget.ViewPager2 vpVip) {
        super(bindingComponent, root, 0);
        this.rvVip = rvVip;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvNextReset = tvNextReset;
        this.vpVip = vpVip;
    }
}
