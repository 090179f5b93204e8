/*
 * Static holder set up once when the class initialises: a shared SportBookNavigator, three
 * thread-safe lazy values that resolve dependencies from Koin through it, and a Koin module filled
 * by DispatchLambda.MODULE_REGISTRAR_C.
 */
package app.koin;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.live.GoalState;
import app.misc.DispatchLambda;

import kotlin.Lazy;


import org.koin.core.module.Module;

public abstract class AppGlobals {
    public static final Lazy primaryLazy;
    public static LifecycleOwner viewModelStore;
    public static final Lazy secondaryLazy;
    public static final Lazy tertiaryLazy;
    public static boolean loaded;
    public static ConstraintLayout rootLayout;
    public static GoalState appSettings;
    public static final SportBookNavigator serviceLocator;
    public static final Module sessionFlags;


    static {
        SportBookNavigator sportBookNavigator;
        Lazy primary;
        Lazy secondary;
        Lazy tertiary;


        sportBookNavigator = new SportBookNavigator();
        serviceLocator = sportBookNavigator;
        // Nothing is resolved yet: each KoinResolver runs only on the first getValue call, and
        // SYNCHRONIZED makes concurrent first callers wait and share that one result, so Koin must
        // be started by first access rather than at class load.
        primary = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(sportBookNavigator, 0));
        primaryLazy = primary;
        secondary = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(sportBookNavigator, 1));
        secondaryLazy = secondary;
        tertiary = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(sportBookNavigator, 2));
        tertiaryLazy = tertiary;

        // The module is handed to the registrar before it is published as sessionFlags.
        Module builder = new Module(false);
        DispatchLambda.MODULE_REGISTRAR_C.invoke(builder);

        sessionFlags = builder;
    }
}
