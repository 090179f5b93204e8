/*
 * Handles clicks on the create-card screen, one listener instance per control, with the action
 * number set at construction choosing the behaviour. Action 0 starts the submit coroutine, action
 * 1 flips the loading flag, and any other value flips submitEnabled. Both flags live in the
 * fragment's CreateCardViewModel.
 */
package app.card;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.v9.app.ui.createcard.CreateCardFragment;



import kotlin.jvm.internal.Intrinsics;

public final class CreateCardClickListener implements View.OnClickListener {
    public final int action;
    public final CreateCardFragment fragment;

    @Override
    public final void onClick(View view) {
        boolean booleanValue;
        int i = this.action;
        CreateCardFragment createCardFragment = this.fragment;
        // The action selects which control of the create-card screen was clicked
        switch (i) {
            case 0:
                int i2 = CreateCardFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(createCardFragment, "this$0");
                // Submit is launched only while the fragment still has a binding; once the view is
                // gone, the click does nothing.
                if (createCardFragment.getBinding() != null) {
                    CreateCardViewModel viewModel = createCardFragment.getViewModel();
                    // The coroutine runs in viewModelScope, so it is cancelled with the view model
                    // rather than with the fragment's view.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CreateCardSubmitCoroutineKt.CreateCardSubmitCoroutine(viewModel, continuation));
                    return;
                }
                return;
            case 1:
                int i3 = CreateCardFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(createCardFragment, "this$0");
                MutableLiveData r0_2Var = createCardFragment.getViewModel().loading;
                Boolean bool = (Boolean) r0_2Var.getValue();
                // A missing value counts as false, so the first click on an unset flag sets it to
                // true.
                if (bool == null) {
                    booleanValue = false;
                } else {
                    booleanValue = bool.booleanValue();
                }
                r0_2Var.setValue(Boolean.valueOf(!booleanValue));
                return;
            default:
                int i4 = CreateCardFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(createCardFragment, "this$0");
                // Same toggle as above, applied to submitEnabled: true becomes false, and false or
                // null becomes true.
                MutableLiveData r0_2Var2 = createCardFragment.getViewModel().submitEnabled;
                Boolean bool2 = (Boolean) r0_2Var2.getValue();
                if (bool2 == null) {
                    booleanValue = false;
                } else {
                    booleanValue = bool2.booleanValue();
                }
                r0_2Var2.setValue(Boolean.valueOf(!booleanValue));
                return;
        }
    }

    public CreateCardClickListener(CreateCardFragment createCardFragment, int i) {
        this.action = i;
        this.fragment = createCardFragment;
    }
}
