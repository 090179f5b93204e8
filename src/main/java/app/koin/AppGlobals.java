package app.koin;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStore;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.live.GoalState;
import app.misc.DispatchLambda;

import lazy.LazyInject;
import lazy.LazyValue;

import initializer.LazyMode;

import module.ModuleBuilder;

/**
 * Process-wide holders built once when the class is first loaded.
 */
public abstract class AppGlobals {
    public static final LazyInject primaryLazy;
    public static ViewModelStore viewModelStore;
    public static final LazyInject secondaryLazy;
    public static final LazyInject tertiaryLazy;
    public static boolean loaded;
    public static ConstraintLayout rootLayout;
    public static GoalState appSettings;
    public static final SportBookNavigator serviceLocator;
    public static final LazyValue gameConfig;
    public static final ModuleBuilder sessionFlags;


    static {
        SportBookNavigator sportBookNavigator;
        LazyInject primary;
        LazyInject secondary;
        LazyInject tertiary;

        LazyValue config;

        // The navigator is created first because the three lazy resolvers below use it as their
        // Koin component.
        sportBookNavigator = new SportBookNavigator();
        serviceLocator = sportBookNavigator;
        // Indices 0, 1 and 2 pick BetPreferences, GoalUpdateUseCase and ChatRepository in that
        // order; nothing resolves until the lazy value is first read.
        primary = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(sportBookNavigator, 0));
        primaryLazy = primary;
        secondary = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(sportBookNavigator, 1));
        secondaryLazy = secondary;
        tertiary = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(sportBookNavigator, 2));
        tertiaryLazy = tertiary;

        config = new LazyValue(LazyMode.DEFAULT);
        gameConfig = config;
        ModuleBuilder builder = new ModuleBuilder(false);
        // The registrar fills the builder before it is published, so readers of sessionFlags see
        // it already populated.
        DispatchLambda.MODULE_REGISTRAR_C.invoke(builder);

        sessionFlags = builder;
    }
}
