/*
 * Wraps a view model's text-change handler as a Kotlin one-argument function. The integer given at
 * construction drives three parallel switches, which give FunctionReferenceImpl the owner class,
 * name and JVM signature it reports. Calling invoke casts the argument to String and passes it to
 * dispatchChange. dispatchChange uses the same integer to cast the bound receiver and launch one
 * coroutine in that view model's viewModelScope with the value. Construction never checks that the
 * receiver's type fits the integer; a mismatch surfaces as a ClassCastException only when a change
 * is dispatched.
 */
package app.model;

import androidx.lifecycle.ViewModel;

import app.member.AccountCheckViewModel;
import signup.CheckExistingAccountCoroutine;
import account.PasswordChangeCoroutine;

import app.banking3.BankingViewModel;
import app.banking3.LoadBankDetailsCoroutine;

import app.card.CreateCardViewModel;
import app.card.SetCardNameLambda;

import app.profile.PasswordUpdateViewModel;
import app.profile.PersonalInfoViewModel;
import app.profile.RefreshMemberCoroutine;
import app.profile.SavePasswordCoroutine;
import app.profile.SaveProfileCoroutine;
import app.profile.LoadMemberCoroutine;

import app.compose.ComposeBodyUpdateCoroutine;
import app.compose.ComposeSubjectUpdateCoroutine;
import app.compose.ComposeViewModel;

import app.auth.verification.EditPhoneOtpViewModel;
import app.auth.verification.EditPhonePasswordCoroutine;
import app.auth.verification.ForgotPasswordViewModel;
import app.auth.verification.SendOtpLambda;
import app.auth.verification.SubmitOtpLambda;

import app.norranix.NorraNixViewModel;
import app.norranix.UpdateAddressSuspendAction;
import app.norranix.UpdateBankAccountSuspendAction;
import app.norranix.UpdateBankNameSuspendAction;

import login.LoginViewModel;
import login.SetAccountAction;
import login.SaveAccountAction;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

// Bound reference to a view model's text-change handler; the kind selects owner and method.
public final class StringHandlerReference extends FunctionReferenceImpl implements Function1 {
    /**
     * Handler selector, meaningful from 0 to 19 and fixed at construction; it is not the
     * function's argument count, which is always passed to super as 1.
     */
    public final int arity;

    public StringHandlerReference(int arity, ViewModel receiver) {
        // The static helpers are evaluated as arguments because the superclass constructor must
        // run first; binding the receiver here is what lets invoke take only the string.
        super(1, receiver, ownerOf(arity), nameOf(arity), signatureOf(arity), 0);
        this.arity = arity;
    }

    private static Class<?> ownerOf(int arity) {
        // Several codes share an owner, for example 6, 7 and 8 all give PasswordUpdateViewModel;
        // the case groups here must stay aligned with the casts in dispatchChange.
        switch (arity) {
            case 0:
            case 1:
                return ValidationViewModel.class;
            case 2:
                return BankingViewModel.class;
            case 3:
                return CreateCardViewModel.class;
            case 4:
            case 5:
                return LoginViewModel.class;
            case 6:
            case 7:
            case 8:
                return PasswordUpdateViewModel.class;
            case 9:
                return PersonalInfoViewModel.class;
            case 10:
            case 11:
                return ComposeViewModel.class;
            case 12:
                return EditPhoneOtpViewModel.class;
            case 13:
            case 14:
                return ForgotPasswordViewModel.class;
            // Codes 15, 16 and 17 all resolve to NorraNixViewModel, across two case groups.
            case 15:
                return NorraNixViewModel.class;
            case 16:
            case 17:
                return NorraNixViewModel.class;
            case 18:
            case 19:
                return signup.SignupViewModel.class;
            // Any code outside 0 to 19 reports ValidationViewModel, the same owner as codes 0 and
            // 1.
            default:
                return ValidationViewModel.class;
        }
    }

    /**
     * These names only describe the reference; which coroutine actually runs is decided in
     * dispatchChange.
     */
    private static String nameOf(int arity) {
        switch (arity) {
            case 0: return "onStartDateChanged";
            case 1: return "onEndDateChanged";
            case 2:
            case 3:
            // Codes 2, 3 and 16 report one name although their receivers are three different
            // classes.
            case 16: return "onBankAccNumberChanged";
            case 4: return "onUserAccChanged";
            case 5:
            case 12:
            case 13: return "onUserPasswordChanged";
            case 6: return "onCurrentPasswordChanged";
            case 7: return "onNewPasswordChanged";
            case 8: return "onConfirmNewPasswordChanged";
            case 9:
            case 17: return "onFullNameChanged";
            case 10: return "onMailSubjectChanged";
            case 11: return "onMailMessageChanged";
            case 14: return "onUserConfirmPasswordChanged";
            case 15: return "onBankChanged";
            case 18: return "onAccountIdChanged";
            case 19: return "onPasswordChange";
            // Unknown codes recurse once into case 0 and report onStartDateChanged.
            default: return nameOf(0);
        }
    }

    /**
     * Each descriptor takes one String and returns a kotlinx Job, and each must pair case for case
     * with the name from nameOf.
     */
    private static String signatureOf(int arity) {
        switch (arity) {
            case 0: return "onStartDateChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 1: return "onEndDateChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 2:
            case 3:
            case 16: return "onBankAccNumberChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 4: return "onUserAccChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 5:
            case 12:
            case 13: return "onUserPasswordChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 6: return "onCurrentPasswordChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 7: return "onNewPasswordChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 8: return "onConfirmNewPasswordChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 9:
            case 17: return "onFullNameChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 10: return "onMailSubjectChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 11: return "onMailMessageChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 14: return "onUserConfirmPasswordChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 15: return "onBankChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 18: return "onAccountIdChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            case 19: return "onPasswordChange(Ljava/lang/String;)Lkotlinx/coroutines/Job;";
            // Unknown codes recurse once into case 0, matching the fallback in nameOf.
            default: return signatureOf(0);
        }
    }

    /**
     * Each branch starts a coroutine and returns without waiting for it to finish. Because the
     * launch uses the receiver's viewModelScope, the work is cancelled when that view model is
     * cleared.
     */
    public void dispatchChange(String value) {
        int arity = this.arity;
        // The bound receiver held by FunctionReferenceImpl since construction.
        Object receiver = this.receiver;

        switch (arity) {
            case 0: {
                // Throws ClassCastException when the receiver is not the class this code expects.
                ValidationViewModel vm = (ValidationViewModel) receiver;
                // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT start
                // schedules the coroutine at once.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ValidationStatusCoroutine(vm, value, null));
                return;
            }
            case 1: {
                ValidationViewModel vm = (ValidationViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ErrorStatusCoroutine(vm, value, null));
                return;
            }
            // Code 2 reports onBankAccNumberChanged but runs LoadBankDetailsCoroutine, so the name
            // and the work are linked only through this switch.
            case 2: {
                BankingViewModel vm = (BankingViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadBankDetailsCoroutine(vm, value, null));
                return;
            }
            case 3: {
                CreateCardViewModel vm = (CreateCardViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetCardNameLambda(vm, value, null));
                return;
            }
            case 4: {
                LoginViewModel vm = (LoginViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetAccountAction(vm, value, null));
                return;
            }
            case 5: {
                LoginViewModel vm = (LoginViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveAccountAction(vm, value, null));
                return;
            }
            case 6: {
                PasswordUpdateViewModel vm = (PasswordUpdateViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshMemberCoroutine(vm, value, null));
                return;
            }
            case 7: {
                PasswordUpdateViewModel vm = (PasswordUpdateViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SavePasswordCoroutine(vm, value, null));
                return;
            }
            case 8: {
                PasswordUpdateViewModel vm = (PasswordUpdateViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveProfileCoroutine(vm, value, null));
                return;
            }
            case 9: {
                PersonalInfoViewModel vm = (PersonalInfoViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMemberCoroutine(vm, value, null));
                return;
            }
            case 10: {
                ComposeViewModel vm = (ComposeViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ComposeBodyUpdateCoroutine(vm, value, null));
                return;
            }
            case 11: {
                ComposeViewModel vm = (ComposeViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ComposeSubjectUpdateCoroutine(vm, value, null));
                return;
            }
            case 12: {
                EditPhoneOtpViewModel vm = (EditPhoneOtpViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EditPhonePasswordCoroutine(vm, value, null));
                return;
            }
            case 13: {
                ForgotPasswordViewModel vm = (ForgotPasswordViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitOtpLambda(vm, value, null));
                return;
            }
            case 14: {
                ForgotPasswordViewModel vm = (ForgotPasswordViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendOtpLambda(vm, value, null));
                return;
            }
            case 15: {
                NorraNixViewModel vm = (NorraNixViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateBankNameSuspendAction(vm, value, null));
                return;
            }
            case 16: {
                NorraNixViewModel vm = (NorraNixViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateBankAccountSuspendAction(vm, value, null));
                return;
            }
            case 17: {
                NorraNixViewModel vm = (NorraNixViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateAddressSuspendAction(vm, value, null));
                return;
            }
            case 18: {
                signup.SignupViewModel vm = (signup.SignupViewModel) receiver;
                // Unlike every other branch, this coroutine is built from just the view model and
                // the value.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckExistingAccountCoroutine(vm, value));
                return;
            }
            // Covers 19 and any value outside the range, so an unknown arity needs a
            // SignupViewModel receiver (the sign-up password field).
            default: {
                signup.SignupViewModel vm = (signup.SignupViewModel) receiver;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PasswordChangeCoroutine(vm, value, null));
                return;
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument fails this cast; a null passes through to the chosen handler.
        dispatchChange((String) obj);
        // Always returns Unit, so callers never see the Job that the launch produces.
        return Unit.INSTANCE;
    }
}
