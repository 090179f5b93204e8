/*
 * Holds the profile-completion form's views as public final fields, so screen code reaches them
 * without lookups. The subclass finds each view and passes it once through the protected
 * constructor, and the references never change after that.
 */
package app.databinding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.v9picker.V9PickerView;

/** Base of the generated binding ProfileCompletionBindingImpl: the views it hands up, named by their ids. */
public abstract class ProfileCompletionBinding extends ViewDataBinding {
    public final V9Button btnDone;
    public final ConstraintLayout clCompleteYourProfile;
    public final ConstraintLayout clUpdateYourProfile;
    /**
     * ivDOB and ivFullName are both V9InputView, so if the subclass swaps them in its constructor
     * call it still compiles but wires the wrong input.
     */
    public final V9InputView ivDOB;
    public final V9InputView ivFullName;
    public final V9PickerView salutationPickerView;

    protected ProfileCompletionBinding(Object bindingComponent, View root, V9Button btnDone, ConstraintLayout clCompleteYourProfile, ConstraintLayout clUpdateYourProfile, V9InputView ivDOB, V9InputView ivFullName, V9PickerView salutationPickerView) {
        // The 0 is ViewDataBinding's local field count, so this base tracks no observable
        // variables of its own.
        super(bindingComponent, root, 0);
        this.btnDone = btnDone;
        this.clCompleteYourProfile = clCompleteYourProfile;
        this.clUpdateYourProfile = clUpdateYourProfile;
        this.ivDOB = ivDOB;
        this.ivFullName = ivFullName;
        this.salutationPickerView = salutationPickerView;
    }
}
