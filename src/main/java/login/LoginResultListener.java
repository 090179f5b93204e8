/*
 * Two-argument callback for fragment results, invoked with a request key and a Bundle. The kind
 * field picks between two reactions. Kind 0 reacts on the login screen and may reset the
 * remembered account and the password input. Any other kind reacts on the messages screen: it
 * switches the inbox filter and, on success, shows an alert and schedules a follow-up action. Both
 * branches then remove the result listener registered under key, so each registration handles at
 * most one result.
 */
package login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import app.common.base.BaseFragment;
import app.databinding2.LoginBaseBinding;
import app.databinding2.TabPagerBinding;
import app.inbox.items.InboxHeaderItem;
import app.mail.InboxFragment;
import app.passcode.FragmentAction;
import kotlin.jvm.internal.Intrinsics;

import com.v9.app.common.view.V9InputView;
import com.v9.app.domain.type.FilterMailMessageType;
import com.v9.app.ui.login.LoginFragment;
import com.v9.app.ui.messages.MessagesMainFragment;
import com.selvenia.v9.R;

import kotlin.Unit;

import com.xwray.groupie.Section;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class LoginResultListener extends Lambda implements Function2 {

    /**
     * Selects the branch: 0 means the host is a LoginFragment with a LoginBaseBinding, and
     * anything else means a MessagesMainFragment with a TabPagerBinding. A mismatched pair fails
     * with ClassCastException.
     */
    public final int kind;

    public final String key;
    public final Fragment fragment;

    public final BaseFragment host;

    public final ViewDataBinding binding;

    public LoginResultListener(String key, Fragment fragment, BaseFragment host, ViewDataBinding binding, int kind) {
        super(2);
        this.kind = kind;
        this.key = key;
        this.fragment = fragment;
        this.host = host;
        this.binding = binding;
    }

    /**
     * The parameters arrive in the reverse order of invoke: the bundle comes first and the request
     * key second.
     */
    public final void onResult(Bundle bundle, String requestKey) {
        int kind = this.kind;

        ViewDataBinding binding = this.binding;
        BaseFragment host = this.host;
        Fragment fragment = this.fragment;
        String key = this.key;
        switch (kind){
            case 0:
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // Bundle.getBoolean returns false when the key is absent, so a result without this
                // key changes nothing before the listener is cleared.
                if (bundle.getBoolean(key)) {
                    LoginViewModel loginViewModel = LoginFragment.viewModelOf((LoginFragment) host);
                    loginViewModel.lastAccount = null;
                    // Setting skipNextSave makes the next SaveAccountAction run consume the flag
                    // instead of storing and validating the account.
                    loginViewModel.skipNextSave = true;
                    V9InputView v9InputView = ((LoginBaseBinding) binding).etPassword;
                    Intrinsics.checkNotNullExpressionValue(v9InputView, "etPassword");
                    v9InputView.setInputText(null, false);
                }
                Intrinsics.checkNotNullExpressionValue(key, "name");
                // The listener is cleared whether or not the flag was set, so a second result
                // under the same key is not handled here.
                FragmentKt.clearFragmentResultListener(fragment, key);
                break;
            default:


                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                boolean bundleRes = bundle.getBoolean(key);
                InboxFragment notificationsFragment = ((MessagesMainFragment) host).getNotificationsFragment();
                // Without a notifications fragment nothing is changed, but the listener is still
                // cleared below.
                if (notificationsFragment != null) {
                    View rootView = ((TabPagerBinding) binding).getRoot().getRootView();
                    Intrinsics.checkNotNullExpressionValue(rootView, "root.rootView");
                    if (bundleRes) {
                        // On success the filter moves to Sent. The message section is then
                        // replaced by a single section holding only a header item.
                        notificationsFragment.getViewModel().setFilterType(FilterMailMessageType.Sent);
                        Section groupAdapter = new Section();
                        groupAdapter.add(new InboxHeaderItem());
                        Section listAdapter = notificationsFragment.messageSection;
                        listAdapter.clear();
                        listAdapter.add(groupAdapter);
                        Context context = notificationsFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        String string = notificationsFragment.getResources().getString(R.string.successful_alert);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.successful_alert)");
                        String string2 = notificationsFragment.getResources().getString(R.string.alert_success_sent_message);
                        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…ert_success_sent_message)");
                        app.util.ScreenAlerts.showAlert(rootView, context, string, string2);
                        // The handler is created lazily on the main looper, so the delayed action
                        // always runs on the UI thread.
                        if (notificationsFragment.handler == null) {
                            notificationsFragment.handler = new Handler(Looper.getMainLooper());
                        }
                        Handler handler = notificationsFragment.handler;
                        if (handler != null) {
                            // Runs FragmentAction with kind 4 on the notifications fragment 3000
                            // ms after the alert is shown.
                            handler.postDelayed(new FragmentAction(notificationsFragment, 4), 3000L);
                        }
                    } else {
                        // A false result switches the filter to Draft, with no alert and no
                        // delayed action.
                        notificationsFragment.getViewModel().setFilterType(FilterMailMessageType.Draft);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(key, "name");
                FragmentKt.clearFragmentResultListener(fragment, key);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind){
            case 0:
                String requestKey = (String) first;
                Bundle bundle = (Bundle) second;
                onResult(bundle, requestKey);
                return unit;
            default:

                String otherRequestKey = (String) first;
                Bundle otherBundle = (Bundle) second;
                onResult(otherBundle, otherRequestKey);
                return unit;
        }
    }
}
