/*
 * Keeps the member's session for the UI. At construction it restores the saved member from
 * preferences and sets the logged-in flag from whether an SSO token is stored. It exposes member,
 * logged-in, pending, event and error LiveData. Each remote member call is handed to
 * RequestExecutor with a lambda that casts the wrapped request and continuation for one MemberApi
 * method. setMember writes the member back to preferences and keeps the logged-in flag in step,
 * and setFailure publishes errors to errorData.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import service.MemberApi;
import app.common.base.RequestExecutor;
import app.popup.PreferencesStore;
import app.repository.AuthRepository;

import com.google.gson.Gson;
import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.request.ForgetPasswordRequest;
import com.v9.app.data.services.model.request.GetMemberProfileRequest;
import com.v9.app.data.services.model.request.member.GetMemberBalanceRequest;
import com.v9.app.data.services.model.request.member.MemberLoginRequest;
import com.v9.app.data.services.model.request.member.MemberTokenRequest;
import com.v9.app.data.services.model.request.member.RegisterMemberRequest;
import com.v9.app.data.services.model.request.member.UpdateLanguageRequest;
import com.v9.app.data.services.model.request.member.UpdateMemberEmailRequest;
import com.v9.app.data.services.model.request.member.UpdateMemberPasswordRequest;
import com.v9.app.data.services.model.request.member.UpdateMemberPhoneRequest;
import com.v9.app.domain.entity.Member;

import kotlin.coroutines.Continuation;

public final class MemberSessionViewModel extends RequestExecutor implements AuthRepository {
    public final MemberApi authService;
    public final MutableLiveData eventData;
    public final MutableLiveData errorData;
    public final MutableLiveData loggedInData;
    public final MutableLiveData memberData;
    /**
     * Supplies the preferences, the member key and the SSO token read at construction; setMember
     * writes the member back through it.
     */
    public final PreferencesStore sessionUtils;
    public final MutableLiveData pendingData;
    /**
     * Each plain-named field is the same LiveData instance as its Data counterpart, so the
     * repository interface and observers share one value.
     */
    public final MutableLiveData member;
    public final MutableLiveData loggedIn;
    public final MutableLiveData pending;
    public final MutableLiveData event;
    public final MutableLiveData error;

    public MemberSessionViewModel(MemberApi authService, PreferencesStore sessionUtils) {
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(sessionUtils, "sessionUtils");
        this.authService = authService;
        this.sessionUtils = sessionUtils;
        // Typed preference read: String, boolean and int are read directly, any other type as JSON
        KClass memberClass = Reflection.getOrCreateKotlinClass(Member.class);
        boolean isString = Intrinsics.areEqual(memberClass, Reflection.getOrCreateKotlinClass(String.class));
        boolean z = false;
        // Member is none of String, boolean or int, so the JSON branch applies. A missing key
        // gives an empty string, which Gson turns into a null member.
        SharedPreferences preferences = sessionUtils.preferences;
        String memberKey = sessionUtils.memberKey;
        Object stored;
        Object value;
        if (isString) {
            stored = preferences.getString(memberKey, "");
            if (!(stored instanceof Member)) {
                stored = null;
            }
            value = (Member) stored;
        } else if (Intrinsics.areEqual(memberClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            stored = preferences.getBoolean(memberKey, false);
            if (!(stored instanceof Member)) {
                stored = null;
            }
            value = (Member) stored;
        } else if (!Intrinsics.areEqual(memberClass, Reflection.getOrCreateKotlinClass(int.class))) {
            value = new Gson().fromJson(preferences.getString(memberKey, ""), Member.class);
        } else {
            stored = preferences.getInt(memberKey, -1);
            if (!(stored instanceof Member)) {
                stored = null;
            }
            value = (Member) stored;
        }
        Member member = (Member) value;
        // A null member from an empty store becomes the initial value, so observers of member
        // first see null.
        this.memberData = new MutableLiveData(member);
        this.member = this.memberData;
        // Logged-in state comes only from a non-empty SSO token, not from the restored member, so
        // a stored token with no member still starts as logged in. getSsoToken must not return
        // null here, because length() is called on it.
        if (sessionUtils.getSsoToken().length() > 0) {
            z = true;
        }
        this.loggedInData = new MutableLiveData(Boolean.valueOf(z));
        this.loggedIn = this.loggedInData;
        // pending and error start with an explicit null value, so observers get an initial null
        // callback. event is created with no value, so its observers wait for the first set.
        this.pendingData = new MutableLiveData(null);
        this.pending = this.pendingData;
        this.eventData = new MutableLiveData();
        this.event = this.eventData;
        this.errorData = new MutableLiveData(null);
        this.error = this.errorData;
    }

    @Override
    public final MemberApi getAuthService() {
        return this.authService;
    }

    @Override
    public final MutableLiveData getMember() {
        return this.member;
    }

    // The calls below go through RequestExecutor, which wraps the body in a V9Request and turns the reply into an
    // ApiResult (the backend's error codes and maintenance channel included).
    @Override
    public final Object login(MemberLoginRequest request, Continuation continuation) {
        // Only login goes through loginWithUserAgent with this view model instead of calling
        // authService directly. The other calls map one to one onto MemberApi methods, for example
        // signup onto registerMember and getMember onto getMemberProfile.
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> UserAgentContinuationKt.loginWithUserAgent(this, (V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final Object logout(MemberTokenRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.authService.logout((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final Object getMember(GetMemberProfileRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.authService.getMemberProfile((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final Object getMemberBalance(GetMemberBalanceRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.authService.getMemberBalance((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final Object signup(RegisterMemberRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.authService.registerMember((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final Object forgetPassword(ForgetPasswordRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.authService.forgetPassword((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final Object updateLanguage(UpdateLanguageRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.authService.updateLanguage((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final Object updateMemberPassword(UpdateMemberPasswordRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.authService.updateMemberPassword((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final Object updateMemberEmail(UpdateMemberEmailRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.authService.updateMemberEmail((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final Object updateMemberPhone(UpdateMemberPhoneRequest request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, request,
                (v9Request, c) -> this.authService.updateMemberPhone((V9Request) v9Request, (Continuation) c), continuation);
    }

    @Override
    public final MutableLiveData getErrorData() {
        // The mutable holder itself is returned, so callers can write to it the same way
        // setFailure does.
        return this.errorData;
    }

    @Override
    public final void setFailure(Object failure) {
        // setValue requires the main thread. A failure stays in errorData until replaced, so
        // observers that arrive later still receive the last one.
        this.errorData.setValue(failure);
    }

    @Override
    public final void setMember(Member member) {
        PreferencesStore preferencesStore = this.sessionUtils;
        // The member is persisted before the LiveData update, so anything an observer reads from
        // preferences already has the new member. A null member is passed to putValue as is.
        data.prefs.PreferenceValues.putValue(preferencesStore.preferences, preferencesStore.memberKey, member);
        this.memberData.setValue(member);
        MutableLiveData loggedInLiveData = this.loggedInData;
        Object current = loggedInLiveData.getValue();
        Boolean notLoggedIn = Boolean.FALSE;
        // The flag changes only across a real transition. false with a member becomes true, true
        // with null becomes false, and any other combination, including a null flag, is left
        // alone. For example, with loggedIn true, setMember(null) sets it to false.
        if (Intrinsics.areEqual(current, notLoggedIn) && member != null) {
            loggedInLiveData.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(loggedInLiveData.getValue(), Boolean.TRUE) && member == null) {
            loggedInLiveData.setValue(notLoggedIn);
        }
    }
}
