/*
 * Shows the personal-information screen, filling full name, date of birth and salutation from the
 * member held in the view model's session repository. setupViews first calls fillPersonalInfo,
 * which locks the name and date fields when they already have values. It then attaches the date
 * dropdown and the done-button listener. Finally it sets the member's salutation into a view-model
 * LiveData and builds the salutation picker items from it. setupObservers forwards
 * providerLiveData and memberState changes to SalutationChangeHandler instances.
 */
package com.v9.app.ui.memberprofile;

import app.common.base.BaseFragment;
import app.dispatch3.ActionDispatcher;
import app.ui.clicks.ClickDispatcher;
import app.databinding2.ProfileCompletionBinding;
import app.campaign2.ForwardingObserver;
import app.profile.PersonalInfoViewModel;
import app.profile.SalutationChangeHandler;
import app.profile2.SalutationItem;
import app.model.StringHandlerReference;
import app.banking2.MemberSessionViewModel;
import app.misc.TaskWrapper;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.v9picker.V9PickerView;
import com.v9.app.domain.entity.Member;
import com.v9.app.domain.type.SalutationType;
import com.selvenia.v9.R;

import java.util.ArrayList;

import app.util.Views;

public final class EditPersonalInformationFragment extends BaseFragment<PersonalInfoViewModel, ProfileCompletionBinding> {
    /** The static its callers read before using the screen (R8's class-initialisation marker). */
    public static final int defaultIndex = 0;
    /**
     * Registered as the onValidated hook of ivFullName, but only in the branch where no full name
     * is on record and the field stays editable.
     */
    public final ActionDispatcher validationCallback = new ActionDispatcher(23, this);

    @Override
    public final int getLayout() {
        return R.layout.fragment_edit_personal_information;
    }

    @Override
    public final Integer getAppBarTitle() {
        return Integer.valueOf(R.string.setting_personal_information);
    }

    @Override
    public final boolean isShowAppBar() {
        return true;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    /**
     * Static accessor that returns the fragment's view model; viewModelOf below does the same.
     */
    public static final PersonalInfoViewModel access$getViewModel(EditPersonalInformationFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public final void setupViews() {
        String value;
        ProfileCompletionBinding binding = getBinding();
        if (binding != null) {
            // Runs before the dropdown and click listeners are set, so the name and date fields
            // are already filled, and possibly locked, when those listeners are attached.
            fillPersonalInfo();
            binding.ivDOB.setDropdownMode(Integer.valueOf(R.drawable.ic_calendar), true, new TaskWrapper(this, 16, binding));
            binding.btnDone.setOnClickListener(new ClickDispatcher(this, 15, binding));
        }
        // The binding is fetched again; if it is null, or has no ivFullName, the whole salutation
        // setup is skipped.
        ProfileCompletionBinding binding2 = getBinding();
        V9InputView v9InputView = binding2 != null ? binding2.ivFullName : null;
        if (v9InputView != null) {
            SalutationType.Companion companion = SalutationType.Companion;
            Member member = (Member) ((MemberSessionViewModel) getViewModel().getMemberSalutationUseCase.authRepository).member.getValue();
            // A missing member or salutation falls back to the name of SalutationType.Mr, so
            // getType always receives a non-null string.
            if (member == null || (value = member.getSalutation()) == null) {
                value = SalutationType.Mr.name();
            }
            SalutationType type = companion.getType(value);
            // When getType yields null, the LiveData is left with whatever value it already held.
            if (type != null) {
                ((MutableLiveData) getViewModel().providerLazy.getValue()).setValue(type);
            }
            ProfileCompletionBinding binding3 = getBinding();
            V9PickerView v9PickerView = binding3 != null ? binding3.salutationPickerView : null;
            if (v9PickerView != null) {
                Iterable values = kotlin.collections.ArraysKt.asIterable(SalutationType.values());
                // The capacity is only a hint: collectionSizeOrDefault returns the size when the
                // iterable is a Collection and 10 otherwise.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
                for (SalutationType create : (Iterable<SalutationType>) values) {
                    SalutationItem salutationItem = new SalutationItem(create);
                    // providerLiveData is read on every iteration, and items are compared by enum
                    // identity, so at most one item is marked selected; if the value is null or
                    // not a SalutationType, none is.
                    Object selectedSalutation = getViewModel().providerLiveData.getValue();
                    salutationItem.selected = salutationItem.salutationType == selectedSalutation;
                    arrayList.add(salutationItem);
                }
                // The last argument, a SalutationChangeHandler bound to this fragment, is the
                // callback handed to bindPicker along with the item list and picker view.
                V9InputView.bindPicker(v9InputView, v9PickerView, arrayList, false, R.drawable.ic_arrow_drop_down, true, new SalutationChangeHandler(this, 2));
            }
        }
    }

    /**
     * Reads the member through the repository behind getMemberFullNameUseCase; a missing member or
     * name yields "" and therefore the editable branch.
     */
    public final void fillPersonalInfo() {
        String str;
        ProfileCompletionBinding binding = getBinding();
        if (binding != null) {
            Member member = (Member) ((MemberSessionViewModel) getViewModel().getMemberFullNameUseCase.authRepository).member.getValue();
            if (member == null || (str = member.getFullName()) == null) {
                str = "";
            }
            // z is true only for a non-empty name. For example, "" gives false, so the field stays
            // editable and is wired for validation; "Anna" gives true, so the field is locked.
            boolean z = false;
            if (str.length() > 0) {
                z = true;
            }
            V9InputView v9InputView = binding.ivFullName;
            if (z) {
                // An existing full name is shown read-only and the profile is treated as complete
                Member member2 = (Member) ((MemberSessionViewModel) getViewModel().getMemberFullNameUseCase.authRepository).member.getValue();
                String fullName = member2 != null ? member2.getFullName() : null;
                if (fullName == null) {
                    fullName = "";
                }
                v9InputView.setInputText(fullName, false);
                // This call differs from the date-of-birth lock below only in its third flag.
                V9InputView.lockInput(v9InputView, true, true, false, true);
                View view = binding.btnDone;
                // btnDone is hidden and clUpdateYourProfile replaces clCompleteYourProfile; the
                // editable branch touches none of the three, so they keep their layout defaults.
                view.setVisibility(View.GONE);
                ConstraintLayout constraintLayout = binding.clCompleteYourProfile;
                Views.showIf(constraintLayout, false);
                ConstraintLayout constraintLayout2 = binding.clUpdateYourProfile;
                Views.showIf(constraintLayout2, true);
            } else {
                // In the editable case, the field is linked to the view model through a
                // StringHandlerReference, with loadState as the LiveData passed to attachInput.
                V9InputView.attachInput(v9InputView, new StringHandlerReference(9, getViewModel()), getViewModel().loadState, true, null, false, null, false, null);
                v9InputView.setOnValidated((kotlin.jvm.functions.Function0) this.validationCallback);
            }
            // getFormattedDateOfBirth is called twice; the date field is filled and locked only
            // when it returns a non-empty string, and otherwise stays as laid out.
            if (getViewModel().getFormattedDateOfBirth().length() > 0) {
                V9InputView v9InputView2 = binding.ivDOB;
                v9InputView2.setInputText(getViewModel().getFormattedDateOfBirth(), false);
                V9InputView.lockInput(v9InputView2, true, true, true, true);
            }
        }
    }

    public static final PersonalInfoViewModel viewModelOf(EditPersonalInformationFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public final void setupObservers() {
        // Both observers are tied to the view lifecycle, so they stop receiving values once the
        // fragment's view is destroyed.
        getViewModel().providerLiveData.observe(getViewLifecycleOwner(), new ForwardingObserver(14, new SalutationChangeHandler(this, 0)));
        getViewModel().memberState.observe(getViewLifecycleOwner(), new ForwardingObserver(15, new SalutationChangeHandler(this, 1)));
    }
}
