/*
 * Holds the LiveData fields and injected dependencies that the suspend actions and the click
 * listener in this package read and write; the class has nothing beyond its fields and
 * constructor. Each action posts to particular fields: for example, UpdateBankNameSuspendAction
 * sends its validation output to bankNameLiveData, and ToggleClickListener flips the two Boolean
 * visibility flags. Several fields are aliases that point at the same MutableLiveData object, so a
 * post made through either name reaches the observers of both.
 */
package app.norranix;

import androidx.lifecycle.MutableLiveData;

import app.banking4.AddBankCardUseCase;
import app.banking.usecase.NorraNixDataMissingUseCase;
import app.common.base.JobCancellingViewModel;
import app.betting.ServiceProvider;
import app.member.GetMemberUseCase;
import app.banking2.MemberSessionViewModel;
import app.member.UpdateProfileUseCase;
import app.popup.FormValidator;

import com.v9.app.domain.type.PaymentMethodType;

public final class NorraNixViewModel extends JobCancellingViewModel {

    /**
     * Receives validation output from UpdateBankAccountSuspendAction and also messages from
     * StringErrorSuspendAction.
     */
    public final MutableLiveData bankAccountLiveData;

    public final MutableLiveData bankNameLiveData;

    public final MutableLiveData bankNameResultLiveData;

    public final MutableLiveData errorMessageLiveData;

    public final MutableLiveData isBankDetailsVisibleLiveData;

    public final MutableLiveData isAddNewAccountVisibleLiveData;

    public final MutableLiveData loadingLiveData;

    public final MutableLiveData memberLiveData;

    public final MutableLiveData pendingActionLiveData;

    public final FormValidator regexUtils;

    public final AddBankCardUseCase createCardUseCase;

    public final NorraNixDataMissingUseCase norraNixDataMissingCheckingUseCase;

    public final MutableLiveData mutableMemberLiveData = new MutableLiveData();

    /**
     * An alias of loadingLiveData, assigned in the constructor after that field is created. It
     * receives the raw text that UpdateAddressSuspendAction posts.
     */
    public final MutableLiveData loadingLiveDataAlias;

    /**
     * The very next field initializer reads this lazy value, so its value is created while the
     * object is being built rather than on first use.
     */
    public final kotlin.Lazy lazyStateHolder = kotlin.LazyKt.lazy(new ServiceProvider(3));

    public final MutableLiveData stateHolderValue = (MutableLiveData) this.lazyStateHolder.getValue();

    public final MutableLiveData dateErrorLiveData = new MutableLiveData();

    public final MutableLiveData dateOfBirthLiveData = new MutableLiveData();

    /**
     * This alias works only because mutableMemberLiveData is declared, and so initialized,
     * earlier. Moving it above that field would leave this alias null.
     */
    public final MutableLiveData mutableMemberLiveDataAlias = this.mutableMemberLiveData;

    public final UpdateProfileUseCase updateMemberPersonalInfoUseCase;

    /**
     * An alias of dateOfBirthLiveData, relying on the same rule that fields are initialized in
     * declaration order.
     */
    public final MutableLiveData dateOfBirthLiveDataAlias = this.dateOfBirthLiveData;

    public final MutableLiveData addressLiveData = new MutableLiveData();

    public PaymentMethodType selectedPaymentMethodType;

    public NorraNixViewModel(FormValidator regexUtils, UpdateProfileUseCase updateMemberPersonalInfoUseCase, MemberSessionViewModel updateDOBUseCase, AddBankCardUseCase createCardUseCase, NorraNixDataMissingUseCase getNorraNixDataMissingCheckingUseCase, final GetMemberUseCase getMemberUseCase) {
        // Taken from the member use case rather than created here, so observers see whatever
        // LiveData that use case exposes.
        this.memberLiveData = getMemberUseCase.getMemberState();
        this.errorMessageLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.loadingLiveDataAlias = this.loadingLiveData;
        this.bankNameLiveData = new MutableLiveData();
        this.bankAccountLiveData = new MutableLiveData();
        this.bankNameResultLiveData = new MutableLiveData();
        // Both visibility flags start as FALSE, so the first toggle of either one posts TRUE.
        Boolean bool = Boolean.FALSE;
        this.isBankDetailsVisibleLiveData = new MutableLiveData(bool);
        this.isAddNewAccountVisibleLiveData = new MutableLiveData(bool);
        this.pendingActionLiveData = new MutableLiveData();
        this.regexUtils = regexUtils;
        this.updateMemberPersonalInfoUseCase = updateMemberPersonalInfoUseCase;
        this.createCardUseCase = createCardUseCase;
        this.norraNixDataMissingCheckingUseCase = getNorraNixDataMissingCheckingUseCase;
    }
}
