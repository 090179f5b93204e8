/*
 * Creates one Koin Module during class initialization, passes it to DispatchLambda.variant19, and
 * publishes it as module.
 */
package app.di;

import org.koin.core.module.Module;

import app.module.DispatchLambda;

public abstract class RepositoryModule {
    public static final Module module;

    static {
        DispatchLambda definitions = DispatchLambda.variant19;
        Module builder = new Module(false);
        definitions.invoke(builder);
        module = builder;
    }
}
