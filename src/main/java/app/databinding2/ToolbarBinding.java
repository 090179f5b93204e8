/*
 * Holds the update dialog's views: skip and update buttons, a download progress bar, and
 * description, more, progress and reinstall text. They are set once through the protected
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding UpdateDialogBindingImpl: the views it hands up, named by their ids. */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final V9Button btnSkip;
    public final V9Button btnUpdate;
    /**
     * pbDownload and tvProgress are separate views, so updating one does not change the other.
     */
    public final ProgressBar pbDownload;
    public final V9TextView tvDescription;
    public final V9TextView tvMore;
    public final V9TextView tvProgress;
    public final V9TextView tvReinstallApp;

    protected ToolbarBinding(Object bindingComponent, View root, V9Button btnSkip, V9Button btnUpdate, ProgressBar pbDownload, V9TextView tvDescription, V9TextView tvMore, V9TextView tvProgress, V9TextView tvReinstallApp) {
        // Passing 0 tells ViewDataBinding this base tracks no local fields.
        super(bindingComponent, root, 0);
        this.btnSkip = btnSkip;
        this.btnUpdate = btnUpdate;
        this.pbDownload = pbDownload;
        this.tvDescription = tvDescription;
        this.tvMore = tvMore;
        this.tvProgress = tvProgress;
        this.tvReinstallApp = tvReinstallApp;
    }
}
