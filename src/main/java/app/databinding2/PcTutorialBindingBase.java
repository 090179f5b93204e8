package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding PcTutorialBinding: the views it hands up, named by their ids. */
public abstract class PcTutorialBindingBase extends ViewDataBinding {
    public final SwitchCompat scTutorial;

    protected PcTutorialBindingBase(Object bindingComponent, View root, SwitchCompat scTutorial) {
        super(bindingComponent, root, 0);
        this.scTutorial = scTutorial;
    }
}
