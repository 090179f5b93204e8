/*
 * Binds a personal-details form row with three parts: a date-of-birth input, a full-name input,
 * and a salutation picker attached to the full-name input. Date of birth, salutation and full name
 * are held in fields. Each setter writes its field, updates the matching view only when a binding
 * exists, and then calls onValidated. bind sets the title, sets up the date input as a calendar
 * dropdown and the salutation picker, replays any saved values, and attaches the full-name
 * validator last. The isFullNameEdited flag, once set by a non-empty name, is passed along
 * whenever setSalutation shows the salutation.
 */
package app.bankaccount.form;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.CollectionsKt;

import app.banking.ProductLabelFunction;
import app.banking3.BankFormAction;
import app.banking3.BankFormCallback;
import app.common.base.DataBindingItem;
import app.databinding2.FormFieldsBinding;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.SwitchDispatcher;
import app.profile2.SalutationItem;
import app.sbk.util.SbkUtils;

import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.v9picker.V9PickerView;
import com.v9.app.domain.type.SalutationType;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class PersonalDetailFormItem extends DataBindingItem {
    public Date dob;
    /**
     * Error LiveData attached to the date-of-birth input in bind. It must be non-null.
     */
    public final MutableLiveData dobError;
    public LifecycleOwner errorObserver;
    public String fullName;
    /**
     * Error LiveData that, together with fullNameValidator, is attached to the full-name input at
     * the end of bind. It must be non-null.
     */
    public final MutableLiveData fullNameError;
    public final Function1 fullNameValidator;
    /**
     * Becomes true on the first non-empty full name, and no method here sets it back to false.
     * setSalutation passes it as the second argument of setSecondaryText.
     */
    public boolean isFullNameEdited;
    public final boolean isWithdrawal;
    public final Function0 onDobChanged;
    public final Function1 onSalutationSelected;
    public final Function0 onValidated;
    public SalutationType salutationType;

    /**
     * Only the two error LiveData objects and onValidated are checked for null. The other
     * callbacks and the lifecycle owner are stored as given.
     */
    public PersonalDetailFormItem(boolean isWithdrawal, BankFormAction onDobChanged, BankFormCallback onSalutationSelected, MutableLiveData dobErrorLiveData, MutableLiveData fullNameValidationError, BankFormCallback fullNameValidator, LifecycleOwner errorObserver, BankFormAction onValidated) {
        Intrinsics.checkNotNullParameter(dobErrorLiveData, "dobErrorLiveData");
        Intrinsics.checkNotNullParameter(fullNameValidationError, "fullNameValidationError");
        Intrinsics.checkNotNullParameter(onValidated, "onValidated");
        this.isWithdrawal = isWithdrawal;
        this.onDobChanged = onDobChanged;
        this.onSalutationSelected = onSalutationSelected;
        this.dobError = dobErrorLiveData;
        this.fullNameError = fullNameValidationError;
        this.fullNameValidator = fullNameValidator;
        this.errorObserver = errorObserver;
        this.onValidated = onValidated;
    }

    @Override
    public final void bind(ViewDataBinding binding, int i10) {
        FormFieldsBinding formFieldsBinding = (FormFieldsBinding) binding;
        Intrinsics.checkNotNullParameter(formFieldsBinding, "viewBinding");
        this.binding = formFieldsBinding;
        ((FormFieldsBinding) this.binding).titleText.setText(formFieldsBinding.getRoot().getContext().getString(this.isWithdrawal ? R.string.setting_complete_your_profile_hint : R.string.setting_complete_your_profile_hint_withdrawal));
        ViewDataBinding viewDataBinding = this.binding;
        // this.binding was just set to a binding that passed the null check, so this branch always
        // runs here.
        if (viewDataBinding != null) {
            FormFieldsBinding formFieldsBinding2 = (FormFieldsBinding) viewDataBinding;
            V9InputView v9InputView = formFieldsBinding2.etDOB;
            Intrinsics.checkNotNullExpressionValue(v9InputView, "etDOB");
            // The date-of-birth input is made visible on every bind, whatever visibility the view
            // had before.
            v9InputView.setVisibility(View.VISIBLE);
            Integer valueOf = Integer.valueOf(R.drawable.ic_calendar);
            // The dispatcher is built around this item and becomes the calendar input's click
            // callback.
            ActionDispatcher actionDispatcher = new ActionDispatcher(19, this);
            v9InputView.setDropdownMode(valueOf, true, (kotlin.jvm.functions.Function0) actionDispatcher);
            MutableLiveData r0_2Var = this.dobError;
            LifecycleOwner d0_2Var = this.errorObserver;
            // The date-of-birth input uses ProductLabelFunction.onMessageSink as its validator and
            // reports into dobError.
            V9InputView.attachInput(v9InputView, ProductLabelFunction.onMessageSink, r0_2Var, true, null, false, d0_2Var, false, null);
        }
        ViewDataBinding viewDataBinding2 = this.binding;
        if (viewDataBinding2 != null) {
            FormFieldsBinding formFieldsBinding3 = (FormFieldsBinding) viewDataBinding2;
            V9InputView v9InputView2 = formFieldsBinding3.etFullName;
            if (v9InputView2 != null) {
                V9PickerView v9PickerView = formFieldsBinding3.picker;
                if (v9PickerView != null) {
                    // Salutation options, with the current one marked as selected
                    Iterable iterable = kotlin.collections.ArraysKt.toList(SalutationType.values());
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        SalutationItem salutationItem = new SalutationItem((SalutationType) it2.next());
                        // Enum constants are compared by identity. When no salutation is saved
                        // (null), no option is marked.
                        salutationItem.selected = salutationItem.salutationType == this.salutationType;
                        arrayList.add(salutationItem);
                    }
                    // The dispatcher is built around this item and receives picks from the
                    // salutation picker.
                    V9InputView.bindPicker(v9InputView2, v9PickerView, arrayList, false, R.drawable.ic_arrow_drop_down, true, (kotlin.jvm.functions.Function1) new SwitchDispatcher(18, this));
                }
            }
        }
        // Values are replayed in a fixed order: date of birth, salutation, full name. Each replay
        // calls onValidated, so bind can trigger it up to three times. Replaying a saved name does
        // not change isFullNameEdited, because setFullName already set the flag when the name was
        // first stored.
        Date date = this.dob;
        if (date != null) {
            setDob(date);
        }
        SalutationType salutationType = this.salutationType;
        if (salutationType != null) {
            setSalutation(salutationType);
        }
        String str = this.fullName;
        if (str != null) {
            setFullName(str);
        }
        // this.binding is read again here. Nothing above replaces it, so it is still the binding
        // set at the top.
        V9InputView v9InputView3 = ((FormFieldsBinding) this.binding).etFullName;
        Intrinsics.checkNotNullExpressionValue(v9InputView3, "etFullName");
        Function1 validator = this.fullNameValidator;
        MutableLiveData r0_2Var2 = this.fullNameError;
        LifecycleOwner d0_2Var2 = this.errorObserver;
        // The validator is attached after the saved name has been written back into the input.
        V9InputView.attachInput(v9InputView3, validator, r0_2Var2, true, null, false, d0_2Var2, false, null);
    }

    @Override
    public final int getLayout() {
        return R.layout.item_add_personal_detail;
    }

    public final void setDob(Date date) {
        this.dob = date;
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            FormFieldsBinding formFieldsBinding = (FormFieldsBinding) viewDataBinding;
            V9InputView v9InputView = formFieldsBinding.etDOB;
            if (v9InputView != null) {
                // A null date clears the text. The fixed arguments are passed to
                // SbkUtils.formatDateTimeDefault unchanged.
                v9InputView.setInputText(date != null ? SbkUtils.formatDateTimeDefault(date, false, false, false, 31) : null, false);
            }
        }
        this.onValidated.invoke();
    }

    public final void setFullName(String str) {
        this.fullName = str;
        // The flag is set even with no binding, so a name given before bind still affects how
        // salutations are shown later.
        if (!this.isFullNameEdited && str != null && str.length() > 0) {
            this.isFullNameEdited = true;
        }
        FormFieldsBinding formFieldsBinding = (FormFieldsBinding) this.binding;
        V9InputView currentInput;
        String value;
        if (formFieldsBinding != null && (currentInput = formFieldsBinding.etFullName) != null) {
            value = currentInput.getValue();
        } else {
            value = null;
        }
        // The input is rewritten only when its value differs from str. For example, if the input
        // already shows "Ann Lee", passing "Ann Lee" leaves it untouched.
        if (!Intrinsics.areEqual(str, value)) {
            ViewDataBinding viewDataBinding2 = this.binding;
            if (viewDataBinding2 != null) {
                FormFieldsBinding formFieldsBinding2 = (FormFieldsBinding) viewDataBinding2;
                V9InputView v9InputView = formFieldsBinding2.etFullName;
                if (v9InputView != null) {
                    v9InputView.setInputText(this.fullName, false);
                }
            }
        }
        this.onValidated.invoke();
    }

    public final void setSalutation(SalutationType salutationType) {
        String string;
        this.salutationType = salutationType;
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            FormFieldsBinding formFieldsBinding = (FormFieldsBinding) viewDataBinding;
            V9InputView v9InputView = formFieldsBinding.etFullName;
            if (v9InputView != null) {
                if (salutationType != null) {
                    // A null salutation becomes an empty string, so setSecondaryText never
                    // receives null.
                    string = v9InputView.getContext().getString(salutationType.getNameRes());
                } else {
                    string = null;
                }
                if (string == null) {
                    string = "";
                }
                // How isFullNameEdited changes the secondary text is decided inside
                // V9InputView.setSecondaryText.
                v9InputView.setSecondaryText(string, this.isFullNameEdited);
            }
        }
        this.onValidated.invoke();
    }
}
