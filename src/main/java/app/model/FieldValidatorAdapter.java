/*
 * Packs many single-argument function references into one Kotlin function type, with the integer
 * id choosing the metadata given at construction and the behaviour on each call. Most ids run a
 * string check on a bound FormValidator; others read or toggle an index's expanded state in a
 * ManageBankAccountFragment, edit the receipt or attachment list behind a fragment's view model,
 * open an attachment picker, or call JackpotApi.getJackpots. invoke casts its argument to the type
 * the id expects, then acts inline or hands it to a helper that switches on id again. The
 * constructor's receiver must be of the class owner names for the id, or the casts fail.
 */
package app.model;

import app.banking.ui.ReceiptUploadItem;
import app.common.base.BaseFragment;
import app.compose.ComposeViewModel;
import app.deposit.ReceiptUploadViewModel;
import app.popup.AttachmentPicker;
import app.popup.FormValidator;
import kotlin.jvm.internal.Intrinsics;

import com.v9.app.MainActivity;
import com.v9.app.domain.entity.ReceiptToUpload;
import com.v9.app.ui.deposit.DepositOrderFragment;
import com.v9.app.ui.managebank.ManageBankAccountFragment;
import com.v9.app.ui.messages.compose.ComposeMailFragment;
import com.selvenia.v9.R;

import kotlin.text.StringsKt;

import service.JackpotApi;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FieldValidatorAdapter extends FunctionReferenceImpl implements Function1 {
    // Selects which bound function this reference stands for.
    public final int id;

    /**
     * Arity 1 and the bound receiver go to FunctionReferenceImpl with the owner class, name and
     * JVM descriptor looked up from the same id, so those three tables must agree with the case
     * invoke takes for that id.
     */
    public FieldValidatorAdapter(int i, Object obj) {
        super(1, obj, owner(i), functionName(i), signature(i), 0);
        this.id = i;
    }

    /**
     * Handles the single argument according to id. Ids that return Unit.INSTANCE
     * stand for void targets, and that singleton is their unit result. Ids with no case of their
     * own, such as 29, fall to default and are treated as string checks.
     */
    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        // The bound object from the constructor; every case casts it to the class owner returns
        // for this id.
        Object obj = this.receiver;
        switch (i) {
            case 0:
                // Ids 0 and 1 both end in FormValidator.validateDate inside checkDate.
                return checkDate((String) p0);
            case 1:
                return checkDate((String) p0);
            case 2:
                Continuation continuation = (Continuation) p0;
                // The caller's continuation is passed straight through, so the result is whatever
                // getJackpots returns, including the coroutine suspension marker if it suspends.
                return ((JackpotApi) obj).getJackpots(continuation);
            case 3:
                return checkDate((String) p0);
            case 4:
                return checkDate((String) p0);
            case 5:
                return checkDate((String) p0);
            case 6:
                return checkDate((String) p0);
            case 7:
                return checkDate((String) p0);
            case 8:
                return checkDate((String) p0);
            case 9:
                ReceiptUploadItem receiptUploadItem = (ReceiptUploadItem) p0;
                // Fails with an exception when the item is null, before any state is touched.
                Intrinsics.checkNotNullParameter(receiptUploadItem, "p0");
                DepositOrderFragment depositOrderFragment = (DepositOrderFragment) obj;
                MainActivity activity = depositOrderFragment.mainActivity();
                // When mainActivity() returns null this step is skipped; otherwise hasResumed is
                // cleared before the picker opens.
                if (activity != null) {
                    activity.hasResumed = false;
                }
                List list = (List) depositOrderFragment.getViewModel().receiptsLiveData.getValue();
                // A missing list value counts as zero receipts.
                int size = list != null ? list.size() : 0;
                // The count argument is pollIntervalSeconds minus the receipts already held: with
                // 5 and 2 receipts the picker gets 3.
                AttachmentPicker.showPickerDialog(depositOrderFragment.csChatLauncher, depositOrderFragment.pollIntervalSeconds - size);
                return unit;
            case 10:
                // The Number argument is unboxed to int and the Integer result returned as is.
                return onRequestStarMargin(((Number) p0).intValue());
            case 11:
                // Void target, so the fixed Unit comes back after the removal.
                removeReceipt((ReceiptToUpload) p0);
                return unit;
            case 12:
                return checkDate((String) p0);
            case 13:
                return checkDate((String) p0);
            case 14:
                int intValue = ((Number) p0).intValue();
                Object obj2 = this.receiver;
                switch (this.id) {
                    case 14:
                        ManageBankAccountFragment manageBankAccountFragment = (ManageBankAccountFragment) obj2;
                        Integer num = intValue;
                        // Flips the stored state for the index: if isExpanded(3) is true, stateMap
                        // now maps 3 to false, so a later getMaskState(3) reads false.
                        manageBankAccountFragment.stateMap.put(num, !manageBankAccountFragment.isExpanded(intValue));
                        break;
                    default:
                        ManageBankAccountFragment manageBankAccountFragment2 = (ManageBankAccountFragment) obj2;
                        Integer num2 = intValue;
                        manageBankAccountFragment2.stateMap.put(num2, !manageBankAccountFragment2.isExpanded(intValue));
                        break;
                }
                return unit;
            case 15:
                // Reads the state that ids 14 and 16 toggle, boxed as a Boolean.
                return getMaskState(((Number) p0).intValue());
            case 16:
                // Id 16 performs the same toggle as id 14 on the bound ManageBankAccountFragment.
                int intValue2 = ((Number) p0).intValue();
                Object obj3 = this.receiver;
                switch (this.id) {
                    case 14:
                        ManageBankAccountFragment manageBankAccountFragment3 = (ManageBankAccountFragment) obj3;
                        Integer num3 = intValue2;
                        manageBankAccountFragment3.stateMap.put(num3, !manageBankAccountFragment3.isExpanded(intValue2));
                        break;
                    default:
                        ManageBankAccountFragment manageBankAccountFragment4 = (ManageBankAccountFragment) obj3;
                        Integer num4 = intValue2;
                        manageBankAccountFragment4.stateMap.put(num4, !manageBankAccountFragment4.isExpanded(intValue2));
                        break;
                }
                return unit;
            case 17:
                return getMaskState(((Number) p0).intValue());
            case 18:
                // Ids 18, 21 and 28 all return FormValidator.passwordStrength through
                // checkPwdStrength.
                return checkPwdStrength((String) p0);
            case 19:
                return checkDate((String) p0);
            case 20:
                return checkDate((String) p0);
            case 21:
                return checkPwdStrength((String) p0);
            case 22:
                return checkDate((String) p0);
            case 23:
                return onRequestStarMargin(((Number) p0).intValue());
            case 24:
                // Id 24 removes from the ComposeMailFragment's attachments rather than the deposit
                // receipts.
                removeReceipt((ReceiptToUpload) p0);
                return unit;
            case 25:
                return checkDate((String) p0);
            case 26:
                return checkDate((String) p0);
            case 27:
                return checkDate((String) p0);
            case 28:
                return checkPwdStrength((String) p0);
            default:
                // Covers id 29 and any unlisted id; checkDate's own default then calls
                // validatePassword, so id 29 behaves like 13.
                return checkDate((String) p0);
        }
    }

    /**
     * Used by ids 15 and 17; asks the bound ManageBankAccountFragment whether index i is expanded
     * and boxes the answer.
     */
    public final Boolean getMaskState(int i) {
        int i2 = this.id;
        Object obj = this.receiver;
        switch (i2) {
            case 15:
                int i3 = ManageBankAccountFragment.DEFAULT_INT;
                return ((ManageBankAccountFragment) obj).isExpanded(i);
            default:
                int i4 = ManageBankAccountFragment.DEFAULT_INT;
                return ((ManageBankAccountFragment) obj).isExpanded(i);
        }
    }

    /**
     * Rejects a null string before FormValidator.passwordStrength sees it, and returns that
     * Integer unchanged.
     */
    public final Integer checkPwdStrength(String p0) {
        int i = this.id;
        Object obj = this.receiver;
        switch (i) {
            case 18:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).passwordStrength(p0);
            case 21:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).passwordStrength(p0);
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).passwordStrength(p0);
        }
    }

    /**
     * Runs the string check chosen by id against the bound FormValidator, rejecting null input
     * first in every branch. Some checks are written out here instead of delegated; those return a
     * message from the app resources on the first rule that fails, or null once the input passes
     * all of them.
     */
    public final String checkDate(String p0) {
        int i = this.id;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validateDate(p0);
            case 1:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validateDate(p0);
            case 3:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validateAccountId(p0);
            case 4:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validateEmail(p0);
            case 5:
                Intrinsics.checkNotNullParameter(p0, "p0");
                FormValidator formValidator = (FormValidator) obj;
                formValidator.getClass();
                String str2 = formValidator.pinLengthPattern;
                Intrinsics.checkNotNullParameter(str2, "pattern");
                Pattern compile = Pattern.compile(str2);
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                // Pattern.compile runs on every call, and matches requires the whole input to fit,
                // so a partial match still fails.
                if (!compile.matcher(p0).matches()) {
                    return formValidator.context.getResources().getString(R.string.rgx_phone_length_exceed_msg);
                }
                // The length rule runs first, so input that breaks both rules gets only the length
                // message.
                String str3 = formValidator.digitsPattern;
                Intrinsics.checkNotNullParameter(str3, "pattern");
                Pattern compile2 = Pattern.compile(str3);
                Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
                if (!compile2.matcher(p0).matches()) {
                    return formValidator.context.getResources().getString(R.string.rgx_must_numeric_msg);
                }
                // Null means both patterns matched the whole input.
                return null;
            case 6:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validateBankAccountNumber(p0);
            case 7:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validateFullName(p0);
            case 8:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validateBankAccountNumber(p0);
            case 12:
                Intrinsics.checkNotNullParameter(p0, "p0");
                FormValidator formValidator2 = (FormValidator) obj;
                formValidator2.getClass();
                // Input containing '@' anywhere, like "a@b", goes to validateEmail; anything else,
                // like "user1", goes to validateAccountId.
                return StringsKt.contains(p0, "@", false) ? formValidator2.validateEmail(p0) : formValidator2.validateAccountId(p0);
            case 13:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validatePassword(p0);
            case 19:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validatePassword(p0);
            case 20:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validatePassword(p0);
            case 22:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validateFullName(p0);
            case 25:
                Intrinsics.checkNotNullParameter(p0, "p0");
                FormValidator formValidator3 = (FormValidator) obj;
                formValidator3.getClass();
                // Empty input gets the required-field message ahead of the length rule.
                if (p0.length() == 0) {
                    return formValidator3.context.getResources().getString(R.string.rgx_field_required);
                }
                // Bounds are inclusive: 10 and 2000 characters pass, 9 or 2001 fail; length counts
                // UTF-16 units, so some emoji count as two.
                if (p0.length() < 10 || p0.length() > 2000) {
                    return formValidator3.context.getResources().getString(R.string.rgx_body_length_exceed_msg);
                }
                return null;
            case 26:
                Intrinsics.checkNotNullParameter(p0, "p0");
                FormValidator formValidator4 = (FormValidator) obj;
                formValidator4.getClass();
                if (p0.length() == 0) {
                    return formValidator4.context.getResources().getString(R.string.rgx_field_required);
                }
                // Same shape with a 5 to 50 range: a 4-character subject fails, a 50-character one
                // passes.
                if (p0.length() < 5 || p0.length() > 50) {
                    return formValidator4.context.getResources().getString(R.string.rgx_subject_length_exceed_msg);
                }
                return null;
            case 27:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return ((FormValidator) obj).validatePassword(p0);
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                // Reached by id 29 through invoke's default, and by any id not listed above.
                return ((FormValidator) obj).validatePassword(p0);
        }
    }

    /**
     * Maps an id to the function name the reference reports; id 0 and any unlisted id fall to
     * default and share case 1's name. Ids that share a name, such as 10 and 23, can still differ
     * in owner.
     */
    private static String functionName(int i) {
        switch (i) {
            case 1:
                return "checkDate";
            case 2:
                return "getJackpots";
            case 3:
                return "checkAccountID";
            case 4:
                return "checkValidEmail";
            case 5:
                return "checkPhoneNum";
            case 6:
            case 8:
                return "checkBankAccountNumber";
            case 7:
            case 22:
                return "checkFullName";
            case 9:
                return "onRequestPhoto";
            case 10:
            case 23:
                return "onRequestStarMargin";
            case 11:
            case 24:
                return "onRemoveReceipt";
            case 12:
                return "checkValidAccIDorEmail";
            case 13:
            case 19:
            case 20:
            case 27:
            case 29:
                return "checkPwd";
            case 14:
            case 16:
                return "onMaskClicked";
            case 15:
            case 17:
                return "getMaskState";
            case 18:
            case 21:
            case 28:
                return "checkPwdStrength";
            case 25:
                return "checkComposeBody";
            case 26:
                return "checkComposeSubject";
            default:
                return "checkDate";
        }
    }

    /**
     * For id 10, any non-zero argument returns the DepositOrderFragment's retryCount and 0 returns
     * 0: argument 2 with retryCount 4 gives 4. Id 23, reached through default, casts the receiver
     * to ComposeMailFragment and always returns 0.
     */
    public final Integer onRequestStarMargin(int i) {
        int i2 = this.id;
        Object obj = this.receiver;
        switch (i2) {
            case 10:
                if (i != 0) {
                    return Integer.valueOf(((DepositOrderFragment) obj).retryCount);
                }
                ((DepositOrderFragment) obj).getClass();
                return 0;
            default:
                int i4 = ComposeMailFragment.DEFAULT_TAB;
                ((ComposeMailFragment) obj).getClass();
                return 0;
        }
    }

    /**
     * Id 11 edits the DepositOrderFragment's ReceiptUploadViewModel, and id 24, through default,
     * the ComposeMailFragment's ComposeViewModel; in both, the fragment's view model must be of
     * that type or the cast fails.
     */
    public final void removeReceipt(ReceiptToUpload p0) {
        int i = this.id;
        Object obj = this.receiver;
        switch (i) {
            case 11:
                Intrinsics.checkNotNullParameter(p0, "p0");
                BaseFragment depositOrderFragment = (DepositOrderFragment) obj;
                ReceiptUploadViewModel receiptUploadViewModel = (ReceiptUploadViewModel) depositOrderFragment.getViewModel();
                receiptUploadViewModel.getClass();
                ArrayList arrayList = receiptUploadViewModel.receipts;
                // ArrayList.remove(Object) drops only the first element equal to p0; when none
                // matches, the list stays as it was but is still posted.
                arrayList.remove(p0);
                // The same list object is set again; LiveData.setValue notifies active observers
                // even for an identical value, so they re-read the edited list. setValue must be
                // called on the main thread.
                receiptUploadViewModel.mutableReceipts.setValue(arrayList);
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                BaseFragment composeMailFragment = (ComposeMailFragment) obj;
                int i3 = ComposeMailFragment.DEFAULT_TAB;
                ComposeViewModel composeViewModel = (ComposeViewModel) composeMailFragment.getViewModel();
                composeViewModel.getClass();
                ArrayList arrayList2 = composeViewModel.getAttachments();
                arrayList2.remove(p0);
                // Pushes the edited attachments list back into its LiveData so observers refresh,
                // as the receipt path does.
                composeViewModel.getAttachmentsLiveData().setValue(arrayList2);
                return;
        }
    }

    /**
     * Gives the class that declares the referenced function; default FormValidator covers ids 0, 1
     * and every other string or password-strength id. The receiver paired with an id is cast to
     * this same class elsewhere.
     */
    private static Class<?> owner(int i) {
        switch (i) {
            case 2:
                return JackpotApi.class;
            case 9:
            case 10:
            case 11:
                return DepositOrderFragment.class;
            case 14:
            case 15:
            case 16:
            case 17:
                return ManageBankAccountFragment.class;
            case 23:
            case 24:
                return ComposeMailFragment.class;
            default:
                return FormValidator.class;
        }
    }

    /**
     * Returns the JVM method descriptor paired with functionName: parameter types in parentheses,
     * then the return type, so "(I)I" takes and returns an int and "(I)Z" returns a boolean. Ids 0
     * and 1 and any unlisted id get the checkDate descriptor from default.
     */
    private static String signature(int i) {
        switch (i) {
            case 2:
                return "getJackpots(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 9:
                return "onRequestPhoto(Lcom/v9/app/ui/bankingcreate/items/BankingUploadReceiptItem;)V";
            case 10:
            case 23:
                return "onRequestStarMargin(I)I";
            case 11:
            case 24:
                return "onRemoveReceipt(Lcom/v9/app/domain/entity/ReceiptToUpload;)V";
            case 14:
            case 16:
                return "onMaskClicked(I)V";
            case 15:
            case 17:
                return "getMaskState(I)Z";
            case 18:
            case 21:
            case 28:
                return "checkPwdStrength(Ljava/lang/String;)Ljava/lang/Integer;";
            case 3:
                return "checkAccountID(Ljava/lang/String;)Ljava/lang/String;";
            case 4:
                return "checkValidEmail(Ljava/lang/String;)Ljava/lang/String;";
            case 5:
                return "checkPhoneNum(Ljava/lang/String;)Ljava/lang/String;";
            case 6:
            case 8:
                return "checkBankAccountNumber(Ljava/lang/String;)Ljava/lang/String;";
            case 7:
            case 22:
                return "checkFullName(Ljava/lang/String;)Ljava/lang/String;";
            case 12:
                return "checkValidAccIDorEmail(Ljava/lang/String;)Ljava/lang/String;";
            case 13:
            case 19:
            case 20:
            case 27:
            case 29:
                return "checkPwd(Ljava/lang/String;)Ljava/lang/String;";
            case 25:
                return "checkComposeBody(Ljava/lang/String;)Ljava/lang/String;";
            case 26:
                return "checkComposeSubject(Ljava/lang/String;)Ljava/lang/String;";
            default:
                return "checkDate(Ljava/lang/String;)Ljava/lang/String;";
        }
    }
}
