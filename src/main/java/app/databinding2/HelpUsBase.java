package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding HelpUsBinding: the views it hands up, named by their ids. */
public abstract class HelpUsBase extends ViewDataBinding {
    public final com.v9.app.common.view.V9Button btnSubmit;
    public final androidx.appcompat.widget.AppCompatEditText etMessage;
    public final com.v9.app.common.view.V9TextView tvMessageCount;

    protected HelpUsBase(Object bindingComponent, View root, com.v9.app.common.view.V9Button btnSubmit, androidx.appcompat.widget.AppCompatEditText etMessage, com.v9.app.common.view.V9TextView tvMessageCount) {
        super(bindingComponent, root, 0);
        this.btnSubmit = btnSubmit;
        this.etMessage = etMessage;
        this.tvMessageCount = tvMessageCount;
    }
}
