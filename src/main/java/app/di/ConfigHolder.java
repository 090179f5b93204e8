package app.di;

import app.misc.DispatchLambda;

/**
 * Holds one configuration object that is built once, when the class is initialised.
 */
public abstract class ConfigHolder {
    public static final xq.a_2 CONFIG;

    static {
        // The variant chosen decides which setup body is run against the builder.
        DispatchLambda dispatch = DispatchLambda.variant23;
        // The builder is created with false and then populated by the dispatch call below.
        xq.a_2 builder = new xq.a_2(false);
        dispatch.invoke(builder);
        // Published only after setup has finished, so readers never see a partially built
        // instance.
        CONFIG = builder;
    }
}
