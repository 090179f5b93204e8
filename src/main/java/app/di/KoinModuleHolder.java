package app.di;

import app.misc.DispatchLambda;
import injection.ModuleBuilder;

public abstract class KoinModuleHolder {

    public static final ModuleBuilder koinModule;

    // Builds the module by running its declarations on a fresh builder.
    static {
        DispatchLambda dispatchLambda = DispatchLambda.moduleDeclarations;
        ModuleBuilder moduleBuilder = new ModuleBuilder(false);
        dispatchLambda.invoke(moduleBuilder);
        // This is published only after every declaration has run, so readers never see a partly
        // filled builder.
        koinModule = moduleBuilder;
    }
}
