/*
 * A one-argument callback for the edit-personal-information screen whose behaviour depends on
 * which constructor built it. The (binding, fragment) constructor gives variant 0, where a picked
 * Date is written into the DOB field, validation is rerun and the date is stored in the view
 * model's selectedDate. The (fragment, binding) constructor gives variant 1, where a dialog event
 * gathers the salutation value, the typed full name and the stored date, then launches
 * FetchAndPostContinuation in the view model's scope.
 */
package app.profile;

import android.app.Dialog;


import app.sbk.util.SbkUtils;


import com.v9.app.common.view.V9InputView;

import com.v9.app.ui.memberprofile.EditPersonalInformationFragment;

import java.util.Date;

import app.databinding2.ProfileCompletionBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Lambda for DOB and full name changes
 */
public final class DobFullNameHandler extends Lambda implements Function1 {
    public final int variant;
    public final EditPersonalInformationFragment this$0;
    public final ProfileCompletionBinding $this_with;

    public DobFullNameHandler(EditPersonalInformationFragment ui, ProfileCompletionBinding binding) {
        super(1);
        this.variant = 1;
        this.this$0 = ui;
        this.$this_with = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String text;

        switch (this.variant) {
            case 0: {
                Date date = (Date) obj;
                Intrinsics.checkNotNullParameter(date, "it");
                V9InputView v9InputView = this.$this_with.ivDOB;
                Intrinsics.checkNotNullExpressionValue(v9InputView, "ivDOB");
                text = SbkUtils.formatDateTimeDefault(date, false, false, false, 31);
                v9InputView.setInputText(text, false);

                // The field text is set before this callback runs, and selectedDate is updated
                // only after it, so the callback still sees the previous selectedDate.
                this.this$0.validationCallback.invoke();
                EditPersonalInformationFragment ui = this.this$0;
                PersonalInfoViewModel vm = ui.getViewModel();
                vm.selectedDate = date;

                return unit;
            }
            default: {
                Dialog dialog = (Dialog) obj;
                Intrinsics.checkNotNullParameter(dialog, "it");

                PersonalInfoViewModel vm3 = EditPersonalInformationFragment.viewModelOf(this.this$0);
                EditPersonalInformationFragment badgeUi1 = this.this$0;
                // String.valueOf turns a null salutation value into the text "null" rather than
                // failing.
                text = String.valueOf(badgeUi1.getViewModel().providerLiveData.getValue());
                ProfileCompletionBinding binding = this.$this_with;
                String fullName = binding.ivFullName.getValue();
                Date badgeUi = badgeUi1.getViewModel().selectedDate;
                // Formats selectedDate, which holds the view model's construction time until
                // variant 0 stores a picked date.
                String formatted = SbkUtils.formatIsoDate(badgeUi);

                Intrinsics.checkNotNullParameter(fullName, "fullname");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchAndPostContinuation(vm3, text, fullName, formatted));

                return unit;
            }
        }
    }

    public DobFullNameHandler(ProfileCompletionBinding binding, EditPersonalInformationFragment ui) {
        super(1);
        this.variant = 0;
        this.$this_with = binding;
        this.this$0 = ui;
    }
}
