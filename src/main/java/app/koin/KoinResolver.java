/*
 * Resolves a dependency from Koin's root scope for a numeric index, so one Function0 class can
 * serve as the initializer of many lazy values. AppGlobals builds three of these over its
 * SportBookNavigator with indices 0, 1 and 2 and wraps each in a synchronized Lazy, which calls
 * invoke once on first access. The index picks the Kotlin class to request, and the component
 * supplies the Koin instance to ask.
 */
package app.koin;

import app.live.ChatRepository;
import app.live.GoalUpdateUseCase;
import app.util.BetPreferences;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import org.koin.core.component.KoinComponent;

/**
 * Extends Kotlin's Lambda so an instance can be passed wherever a Kotlin no-argument function is
 * expected, such as LazyKt.lazy in AppGlobals.
 */
public final class KoinResolver extends Lambda implements Function0 {
    /**
     * Fixed at construction and only read by invoke; values 0, 1 and 2 pick distinct types, and
     * every other value ends at BetPreferences.
     */
    public final int index;
    /**
     * Source of the Koin instance; getKoin is called on every invoke, so the component must reach
     * a started Koin whenever the resolver runs, not when it is built.
     */
    public final KoinComponent koinComponent;

    /**
     * Lambda arity is 0 to match Function0, since invoke takes no arguments.
     */
    public KoinResolver(KoinComponent component, int i) {
        super(0);
        this.index = i;
        this.koinComponent = component;
    }

    // Each index resolves one dependency from Koin's root scope.
    @Override
    public final Object invoke() {
        // Each branch asks the root scope with a null qualifier and null parameters, so only the
        // unqualified definition for that type is matched, and Koin throws rather than returning
        // null when none is registered. Nothing is cached here, so repeated calls on one resolver
        // ask Koin again each time.
        switch (this.index) {
            case 0:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            // Index 1 is the only one that yields GoalUpdateUseCase.
            case 1:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(GoalUpdateUseCase.class), null, null);
            // ChatRepository comes from indices 2, 5 and 6.
            case 2:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null);
            // Indices 3, 4 and 7 through 28 all request BetPreferences, the same type as index 0,
            // so moving among them changes nothing in what is returned.
            case 3:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 4:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 5:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null);
            case 6:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null);
            case 7:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 8:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 9:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 10:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 11:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 12:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 13:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 14:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 15:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 16:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 17:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 18:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 19:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 20:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 21:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 22:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 23:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 24:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 25:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 26:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 27:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            case 28:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
            // Any index outside 0 to 28, including negatives, lands here and also resolves
            // BetPreferences; for example new KoinResolver(c, 40).invoke() returns the same kind
            // of object as index 0 instead of failing.
            default:
                return this.koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BetPreferences.class), null, null);
        }
    }
}
