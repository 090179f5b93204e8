/*
 * A one-argument callback for the edit-personal-information screen, with the action fixed by the
 * variant given at construction. Variant 0 takes a SalutationType and shows its name as secondary
 * text on the full-name field; if a name is already typed, it hides the end icon and relaunches
 * name validation. Variant 1 refills the form. Any other variant takes a selected list item and,
 * when it is a SalutationItem, stores its salutation in the view model's provider LiveData.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;



import com.v9.app.common.view.V9InputView;

import com.v9.app.domain.entity.Member;

import com.v9.app.domain.type.SalutationType;

import com.v9.app.ui.memberprofile.EditPersonalInformationFragment;

import app.databinding2.ProfileCompletionBinding;

import app.profile2.SalutationItem;

import app.ui.selection.SelectableItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Lambda for personal information updates
 */
public final class SalutationChangeHandler extends Lambda implements Function1 {
    public final int variant;
    public final EditPersonalInformationFragment this$0;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SalutationItem anyText = null;

        switch (this.variant) {
            case 0: {
                SalutationType salutation = (SalutationType) obj;
                EditPersonalInformationFragment ui = this.this$0;

                ProfileCompletionBinding binding = ui.getBinding();
                // If either the binding or the full-name view is null, nothing happens, so the
                // call does nothing once the view is gone.
                if (binding != null) {
                    V9InputView inputView = binding.ivFullName;
                    if (inputView != null) {
                        String text = ui.getString(salutation.getNameRes());
                        Intrinsics.checkNotNullExpressionValue(text, "getString(it.nameRes)");
                        inputView.setSecondaryText(text, false);

                        // Re-validate the name already typed in
                        String nameSurname = inputView.getValue();
                        // An empty name skips validation, so an empty field gets no fresh error
                        // when the salutation changes.
                        if (nameSurname.length() > 0) {
                            inputView.setEndIconVisible(false);
                            PersonalInfoViewModel vm = ui.getViewModel();
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMemberCoroutine(vm, nameSurname, null));
                        }
                    }
                }

                return unit;
            }

            case 1: {
                Member member = (Member) obj;
                EditPersonalInformationFragment ui2 = this.this$0;
                ui2.fillPersonalInfo();

                return unit;
            }

            default: {
                SelectableItem item = (SelectableItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");

                // Items of any other SelectableItem type are ignored and leave the stored
                // salutation unchanged.
                if (item instanceof SalutationItem) {
                    anyText = (SalutationItem) item;
                }

                if (anyText != null) {
                    PersonalInfoViewModel vm3 = EditPersonalInformationFragment.viewModelOf(this.this$0);
                    SalutationType salutation = anyText.salutationType;
                    Intrinsics.checkNotNullParameter(salutation, "salutation");
                    MutableLiveData data = (MutableLiveData) vm3.providerLazy.getValue();
                    // setValue must run on the main thread, as LiveData requires. Observers of
                    // providerLiveData see the change because it is the same object.
                    data.setValue(salutation);
                }

                return unit;
            }
        }
    }

    public SalutationChangeHandler(EditPersonalInformationFragment editPersonalInformationFragment, int i) {
        super(1);
        this.variant = i;
        this.this$0 = editPersonalInformationFragment;
    }
}
