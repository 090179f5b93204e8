/*
 * View model for the login screen. login launches the login request in the view model's scope and
 * returns its Job. The account and password actions store the last entered values here and post
 * their validation results to the two LiveData fields. skipNextSave is a one-shot flag set by the
 * login result listener and consumed by SaveAccountAction. isRememberMeEnabled reads a Boolean
 * stored under AppLockPreferences' biometric lock key.
 */
package login;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;
import app.member.LoginUseCase;
import app.popup.FormValidator;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import data.prefs.AppLockPreferences;


import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LoginViewModel extends JobCancellingViewModel {

    /**
     * Supplies the stored credentials read by AutoLoginAction and the key and preferences read by
     * isRememberMeEnabled.
     */
    public final AppLockPreferences authenticationUseCase;

    /**
     * Set true by the login result listener when the password is reset. The next SaveAccountAction
     * run resets it to false and skips saving.
     */
    public boolean skipNextSave;

    /**
     * Set by SaveAccountAction and cleared to null by the login result listener.
     */
    public String lastAccount;
    public final FormValidator regexUtils;
    public final LoginUseCase memberLoginUseCase;
    public final MutableSharedFlow navigationFlow;
    public final MutableSharedFlow eventFlow;

    /**
     * Written by SetAccountAction from the string it was built with.
     */
    public String lastPassword;

    /**
     * Receives the account validation result posted by SaveAccountAction.
     */
    public final MutableLiveData errorMessage;
    /**
     * Receives the validation result posted by SetAccountAction.
     */
    public final MutableLiveData loginResult;

    public LoginViewModel(LoginUseCase memberLoginUseCase, FormValidator regexUtils, AppLockPreferences authenticationUseCase) {
        super();
        Intrinsics.checkNotNullParameter(memberLoginUseCase, "memberLoginUseCase");
        Intrinsics.checkNotNullParameter(regexUtils, "regexUtils");
        Intrinsics.checkNotNullParameter(authenticationUseCase, "authenticationUseCase");
        this.memberLoginUseCase = memberLoginUseCase;
        this.regexUtils = regexUtils;
        this.authenticationUseCase = authenticationUseCase;
        this.loginResult = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        // With no replay and no extra buffer, an emit waits for active collectors, and a value
        // emitted while no collector is subscribed is lost.
        this.eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.navigationFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }


    public final boolean isRememberMeEnabled() {
        AppLockPreferences authenticationUseCase = this.authenticationUseCase;
        authenticationUseCase.getClass();
        // Boolean and primitive boolean resolve to the same Kotlin class, so the getBoolean branch
        // is the one that runs for this call.
        KClass booleanClz = Reflection.getOrCreateKotlinClass(Boolean.class);
        boolean isString = Intrinsics.areEqual(booleanClz, Reflection.getOrCreateKotlinClass(String.class));
        boolean defaultValue = false;
        SharedPreferences preferences = authenticationUseCase.preferences;
        String key = authenticationUseCase.biometricLockKey;
        Object stored;
        Object prefValue;
        // Generic preference read specialised for Boolean
        if (isString) {
            stored = preferences.getString(key, "");
            if (!(stored instanceof Boolean)) {
                stored = null;
            }
            prefValue = (Boolean) stored;
        } else if (Intrinsics.areEqual(booleanClz, Reflection.getOrCreateKotlinClass(boolean.class))) {
            // A missing key reads as false.
            prefValue = preferences.getBoolean(key, false);
        } else if (!Intrinsics.areEqual(booleanClz, Reflection.getOrCreateKotlinClass(int.class))) {
            prefValue = new Gson().fromJson(preferences.getString(key, ""), Boolean.class);
        } else {
            // getInt yields an Integer, which is never a Boolean, so this branch always ends in
            // null and the method returns false.
            stored = preferences.getInt(key, -1);
            if (!(stored instanceof Boolean)) {
                stored = null;
            }
            prefValue = (Boolean) stored;
        }
        Boolean enabled = (Boolean) prefValue;
        // A null from any branch, such as a failed Gson parse or an empty string, falls back to
        // false.
        return enabled != null ? enabled.booleanValue() : defaultValue;
    }

    public final Job login(String userAcc, String userPass, boolean isAutoLogin) {
        Intrinsics.checkNotNullParameter(userAcc, "userAcc");
        Intrinsics.checkNotNullParameter(userPass, "userPass");
        // Null arguments are rejected before launching. The coroutine runs in viewModelScope, so
        // it is cancelled when the view model is cleared, and the returned Job lets a caller
        // cancel it sooner.
        return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoginRequestCoroutineKt.LoginRequestCoroutine(this, userAcc, userPass, isAutoLogin, continuation));
    }


}
