/*
 * Supplies one dependency from the Koin scope of an Android component, as a zero-argument Kotlin
 * function of the shape a Lazy initializer takes. The kind passed at construction fixes which
 * class is requested: 0 through 4 request BetPreferences, 5 requests MemberHomeViewModel, and any
 * other value, negatives included, requests BiometricPrompter. The scope is looked up again on
 * every invoke call.
 */
package app.velderio.ui;

import android.content.ComponentCallbacks;

import app.binding.MemberHomeViewModel;
import app.popup.BiometricPrompter;
import app.util.BetPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class KoinLazyResolver extends Lambda implements Function0 {
    public final int kind;
    /**
     * Any Android component; used only to find its Koin scope.
     */
    public final ComponentCallbacks owner;

    public KoinLazyResolver(final ComponentCallbacks componentCallbacks, int kind) {
        // super(0) declares an arity of zero, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = componentCallbacks;
    }

    // Resolves the dependency selected by kind from the owner's injection scope.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        ComponentCallbacks owner = this.owner;
        switch (kind) {
            case 0:
                // The two nulls mean no qualifier and no parameters, so Koin returns the plain
                // definition for the class, and get throws if none is registered.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 3:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 4:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 5:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(MemberHomeViewModel.class), null, null);
            case 6:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(BiometricPrompter.class), null, null);
            case 7:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(BiometricPrompter.class), null, null);
            case 8:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(BiometricPrompter.class), null, null);
            default:
                // Reached for 9 and above and for every negative kind.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(BiometricPrompter.class), null, null);
        }
    }
}
