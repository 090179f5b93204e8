package app.banking2;

import android.content.SharedPreferences;

import androidx.lifecycle.r0_2;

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
    public final r0_2 eventData;
    public final r0_2 errorData;
    public final r0_2 loggedInData;
    public final r0_2 memberData;
    public final PreferencesStore sessionUtils;
    public final r0_2 pendingData;
    public final r0_2 member;
    public final r0_2 loggedIn;
    public final r0_2 pending;
    public final r0_2 event;
    public final r0_2 error;

    /**
     * Both arguments are checked for null before any preference is read.
     */
    public MemberSessionViewModel(MemberApi authService, PreferencesStore sessionUtils) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authService, "authService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionUtils, "sessionUtils");
        this.authService = authService;
        this.sessionUtils = sessionUtils;
        // Typed preference read: String, boolean and int are read directly, any other type as JSON
        wp.d_2 memberClass = wp.r_2.a(Member.class);
        boolean isString = kotlin.jvm.internal.Intrinsics.areEqual(memberClass, wp.r_2.a(String.class));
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
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(memberClass, wp.r_2.a(boolean.class))) {
            stored = preferences.getBoolean(memberKey, false);
            if (!(stored instanceof Member)) {
                stored = null;
            }
            value = (Member) stored;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(memberClass, wp.r_2.a(int.class))) {
            value = new Gson().fromJson(preferences.getString(memberKey, ""), Member.class);
        } else {
            stored = preferences.getInt(memberKey, -1);
            if (!(stored instanceof Member)) {
                stored = null;
            }
            value = (Member) stored;
        }
        Member member = (Member) value;
        this.memberData = new r0_2(member);
        this.member = this.memberData;
        // Logged in starts true only when a non-empty SSO token is stored.
        if (sessionUtils.getSsoToken().length() > 0) {
            z = true;
        }
        this.loggedInData = new r0_2(Boolean.valueOf(z));
        this.loggedIn = this.loggedInData;
        this.pendingData = new r0_2(null);
        this.pending = this.pendingData;
        // Event starts with no value, unlike pending and error which start holding null.
        this.eventData = new r0_2();
        this.event = this.eventData;
        this.errorData = new r0_2(null);
        this.error = this.errorData;
    }

    @Override
    public final void setMember(Member member) {
        PreferencesStore preferencesStore = this.sessionUtils;
        com.bumptech.glide.c_2.v0(preferencesStore.preferences, preferencesStore.memberKey, member);
        this.memberData.m(member);
        r0_2 loggedInLiveData = this.loggedInData;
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
