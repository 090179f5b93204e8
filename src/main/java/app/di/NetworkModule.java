package app.di;

import dsl.ModuleBuilder;

import app.misc.DispatchLambda;

/**
 * Exposes one module whose definitions are filled in once, when the class is first loaded.
 */
public abstract class NetworkModule {
    public static final ModuleBuilder module;

    static {
        DispatchLambda definitions = DispatchLambda.variant20;
        ModuleBuilder builder = new ModuleBuilder(false);
        definitions.invoke(builder);
        module = builder;
    }
}
