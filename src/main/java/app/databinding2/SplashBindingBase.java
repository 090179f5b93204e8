package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding SplashBinding: the views it hands up, named by their ids. */
public abstract class SplashBindingBase extends ViewDataBinding {
    public final ProgressBar pbLoading;
    public final V9TextView tvProgress;
    public final V9TextView tvVersion;

    protected SplashBindingBase(Object bindingComponent, View root, ProgressBar pbLoading, V9TextView tvProgress, V9TextView tvVersion) {
        super(bindingComponent, root, 0);
        this.pbLoading = pbLoading;
        this.tvProgress = tvProgress;
        this.tvVersion = tvVersion;
    }
}
