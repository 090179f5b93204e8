/*
 * Handles two profile-screen callbacks chosen by id. Id 0 reacts to a dialog by trying to turn on
 * biometric login. Any other id passes an Integer to the fragment's statement holder as a cash-out
 * count. The dialog path records analytics, checks the device, then either shows an enrollment
 * alert or launches a coroutine in the view model's scope.
 */
package app.profile;

import android.app.Dialog;
import android.content.Context;

import app.popup.BiometricPrompter;
import kotlin.collections.MapsKt;
import com.v9.app.common.utils.AnalyticManager;
import com.v9.app.domain.type.BiometricType;
import com.v9.app.ui.memberprofile.ProfileFragment;
import com.selvenia.v9.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class ProfileBiometricCallback extends Lambda implements Function1 {
    public final int id;
    public final ProfileFragment fragment;

    public ProfileBiometricCallback(ProfileFragment profileFragment, int i10) {
        super(1);
        this.id = i10;
        this.fragment = profileFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // The handler reads only the fragment's state; the dialog argument itself is not
                // used.
                invoke((Dialog) obj);
                return Unit.INSTANCE;
            default:
                this.fragment.statementHolder.setCashOutCount((Integer) obj);
                return Unit.INSTANCE;
        }
    }

    private void invoke(Dialog dialog) {
        // Analytics are updated before the device check, so the flag is recorded even when
        // biometrics turn out to be unavailable.
        Map map = kotlin.collections.MapsKt.mapOf(new Pair("enable_while_suggest", Boolean.TRUE));
        AnalyticManager.INSTANCE.updateMemberInfo(new Pair("biometric", map));
        // Resolve the lazily created biometric helper before checking the device.
        this.fragment.lazyState.getValue();
        Context context = this.fragment.requireContext();
        // When the device cannot authenticate, the user sees an alert with the enrollment message
        // and no setting is changed.
        if (!BiometricPrompter.canAuthenticate(context)) {
            String string = this.fragment.getResources().getString(R.string.alert_is_biometric_enroll_msg);
            app.util.Alerts.showAlertDialog(this.fragment, string, null, null, null, null, null, true);
        } else {
            ProfileViewModel viewModel = this.fragment.getViewModel();
            BiometricType type = BiometricType.ENABLE_BIOMETRIC;
            EnableBiometricContinuation job = new EnableBiometricContinuation(type, viewModel);
            // The job runs in the view model's scope, so its lifetime follows the view model
            // rather than the fragment.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> job.invoke(scope, continuation));
        }
    }
}
