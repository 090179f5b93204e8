package app.di;

import app.misc.DispatchLambda;
import br.Scope2;
import er.DataSource;
import er.RetrofitBuilder;
import wp.ClassReference;
import xq.ModuleBuilder;
import zq.ModuleTag;

public abstract class ApiServices {
    /**
     * The data source is looked up under this qualifier. An unqualified DataSource definition
     * would not satisfy the lookup in createService.
     */
    public static final ModuleTag appScopeTag = new ModuleTag("v9appScope");
    public static final ModuleBuilder koinConfig;

    static {
        // The module is built once, in the static initializer, the first time this class is
        // loaded. Loading ApiServices from createService therefore also builds the module.
        DispatchLambda variant21 = DispatchLambda.variant21;
        ModuleBuilder builder = new ModuleBuilder(false);
        variant21.invoke(builder);
        koinConfig = builder;
    }

    // Bit 2 of the mask selects the default base URL, bit 4 resolves the data source from the app scope.
    public static Object createService(Scope2 scope2, Class cls, String str, int i) {
        // A set bit 2 always overrides str, even a non-null one. Callers wanting a custom URL must
        // clear that bit, as mask 4 does.
        if ((i & 2) != 0) {
            str = "https://backend.example/api/v1/";
        }
        DataSource dataSource = null;
        if ((i & 4) != 0) {
            dataSource = (DataSource) scope2.a(null, ClassReference.a(DataSource.class), appScopeTag);
        }
        // When bit 4 is clear, dataSource stays null and this call throws NullPointerException.
        // Every mask passed here must include bit 4.
        dataSource.getClass();
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder(dataSource);
        retrofitBuilder.a(str);
        // A new builder and client are made on every call. Reuse comes only from registering the
        // result as a single.
        return retrofitBuilder.b().b(cls);
    }
}
