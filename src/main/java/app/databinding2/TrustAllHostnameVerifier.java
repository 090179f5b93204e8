package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding TextLabelBinding: the views it hands up, named by their ids. */
public abstract class TrustAllHostnameVerifier extends ViewDataBinding {

    protected TrustAllHostnameVerifier(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
