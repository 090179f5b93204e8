package app.di;

import org.koin.core.module.Module;

public abstract class KoinModuleHolder {

    public static final Module koinModule;

    // Builds the module by running its declarations on a fresh builder.
    static {
        ModuleDeclarations dispatchLambda = ModuleDeclarations.moduleDeclarations;
        Module moduleBuilder = new Module(false);
        dispatchLambda.invoke(moduleBuilder);
        // This is published only after every declaration has run, so readers never see a partly
        // filled builder.
        koinModule = moduleBuilder;
    }
}
