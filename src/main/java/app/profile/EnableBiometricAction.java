/*
 * Defines a coroutine body that writes one boolean under the biometric preference key through the
 * view model's authentication store. Coroutine code calls create to get a fresh copy bound to a
 * continuation, and invokeSuspend then does the write.
 */
package app.profile;

import com.v9.app.domain.type.BiometricType;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import data.prefs.AppLockPreferences;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Stores the biometric setting when the action is the one that enables biometrics. */
public final class EnableBiometricAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BiometricType type;
    public final ProfileViewModel viewModel;
    public final boolean enabled;

    public EnableBiometricAction(BiometricType biometricType, ProfileViewModel profileViewModel, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.type = biometricType;
        this.viewModel = profileViewModel;
        this.enabled = enabled;
    }

    /**
     * Runs the body once on a fresh copy and always returns Unit, because the body has no
     * suspension points.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        EnableBiometricAction action = (EnableBiometricAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result, before any preference is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        switch (this.type) {
            // Only this type writes; any other type returns Unit with no side effect.
            case ENABLE_BIOMETRIC:
                {
                    AppLockPreferences store = this.viewModel.getAuthenticationUseCase();
                    String key = store.enableBiometricKey;
                    Boolean value = this.enabled;
                    data.prefs.PreferenceValues.putValue(store.preferences, key, value);
                    break;
                }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Copies type, viewModel and enabled into a new instance so that each launch gets its own
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnableBiometricAction(this.type, this.viewModel, this.enabled, continuation);
    }
}
