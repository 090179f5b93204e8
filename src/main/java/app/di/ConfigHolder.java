/*
 * Builds one Koin Module when the class loads: a fresh Module is filled by a registrar lambda,
 * then exposed as CONFIG.
 */
package app.di;

import app.misc.DispatchLambda;

import org.koin.core.module.Module;

public abstract class ConfigHolder {
    public static final Module CONFIG;

    static {
        DispatchLambda dispatch = DispatchLambda.MODULE_REGISTRAR_B;
        Module builder = new Module(false);
        dispatch.invoke(builder);
        CONFIG = builder;
    }
}
