package app.banking2;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import service.MemberApi;
import app.common.base.RequestExecutor;
import app.popup.PreferencesStore;
import app.repository.AuthRepository;

import com.google.gson.Gson;
import com.v9.app.domain.entity.Member;

/**
 * Holds the signed-in member and login flag as observable state, seeded from stored preferences.
 */
public final class MemberSessionViewModel extends RequestExecutor implements AuthRepository {
    public final MemberApi authService;
    public final MutableLiveData eventData;
    public final MutableLiveData errorData;
    public final MutableLiveData loggedInData;
    public final MutableLiveData memberData;
    public final PreferencesStore sessionUtils;
    public final MutableLiveData pendingData;
    public final MutableLiveData member;
    public final MutableLiveData loggedIn;
    public final MutableLiveData pending;
    public final MutableLiveData event;
    public final MutableLiveData error;

    /**
     * Both arguments are checked for null before any preference is read.
     */
    public MemberSessionViewModel(MemberApi authService, PreferencesStore sessionUtils) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authService, "authService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionUtils, "sessionUtils");
        this.authService = authService;
        this.sessionUtils = sessionUtils;
        // Typed preference read: String, boolean and int are read directly, any other type as JSON
        kotlin.reflect.KClass memberClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Member.class);
        boolean isString = kotlin.jvm.internal.Intrinsics.areEqual(memberClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class));
        boolean z = false;
        SharedPreferences preferences = sessionUtils.preferences;
        String memberKey = sessionUtils.memberKey;
        Object stored;
        Object value;
        if (isString) {
            stored = preferences.getString(memberKey, "");
            // A String read can never be a Member, so this branch always yields null.
            if (!(stored instanceof Member)) {
                stored = null;
            }
            value = (Member) stored;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(memberClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(boolean.class))) {
            stored = preferences.getBoolean(memberKey, false);
            if (!(stored instanceof Member)) {
                stored = null;
            }
            value = (Member) stored;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(memberClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(int.class))) {
            value = new Gson().fromJson(preferences.getString(memberKey, ""), Member.class);
        } else {
            stored = preferences.getInt(memberKey, -1);
            if (!(stored instanceof Member)) {
                stored = null;
            }
            value = (Member) stored;
        }
        Member member = (Member) value;
        this.memberData = new MutableLiveData(member);
        this.member = this.memberData;
        // Logged in starts true only when a non-empty SSO token is stored.
        if (sessionUtils.getSsoToken().length() > 0) {
            z = true;
        }
        this.loggedInData = new MutableLiveData(Boolean.valueOf(z));
        this.loggedIn = this.loggedInData;
        this.pendingData = new MutableLiveData(null);
        this.pending = this.pendingData;
        // Event starts with no value, unlike pending and error which start holding null.
        this.eventData = new MutableLiveData();
        this.event = this.eventData;
        this.errorData = new MutableLiveData(null);
        this.error = this.errorData;
    }

    @Override
    public final void setMember(Member member) {
        PreferencesStore preferencesStore = this.sessionUtils;
        data.prefs.PreferenceValues.putValue(preferencesStore.preferences, preferencesStore.memberKey, member);
        this.memberData.m(member);
        MutableLiveData loggedInLiveData = this.loggedInData;
        Object current = loggedInLiveData.d();
        Boolean notLoggedIn = Boolean.FALSE;
        // Login flag flips only on a change: false to true when a member arrives, true to false
        // when it is cleared; a null flag is left alone.
        if (kotlin.jvm.internal.Intrinsics.areEqual(current, notLoggedIn) && member != null) {
            loggedInLiveData.m(Boolean.TRUE);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(loggedInLiveData.d(), Boolean.TRUE) && member == null) {
            loggedInLiveData.m(notLoggedIn);
        }
    }
}
