package app.di;

import app.module.DispatchLambda;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

public abstract class ApiServices {
    /**
     * The data source is looked up under this qualifier. An unqualified DataSource definition
     * would not satisfy the lookup in createService.
     */
    public static final StringQualifier appScopeTag = new StringQualifier("v9appScope");
    public static final Module koinConfig;

    static {
        // The module is built once, in the static initializer, the first time this class is
        // loaded. Loading ApiServices from createService therefore also builds the module.
        DispatchLambda variant21 = DispatchLambda.variant21;
        Module builder = new Module(false);
        variant21.invoke(builder);
        koinConfig = builder;
    }

    // Bit 2 of the mask selects the default base URL, bit 4 resolves the data source from the app scope.
    public static Object createService(Scope scope, Class cls, String baseUrl, int mask) {
        // A set bit 2 always overrides baseUrl, even a non-null one. Callers wanting a custom URL must
        // clear that bit, as mask 4 does.
        if ((mask & 2) != 0) {
            baseUrl = "https://backend.example/api/v1/";
        }
        Retrofit dataSource = null;
        if ((mask & 4) != 0) {
            dataSource = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), appScopeTag, null);
        }
        // When bit 4 is clear, dataSource stays null and this call throws NullPointerException.
        // Every mask passed here must include bit 4.
        dataSource.getClass();
        Retrofit.Builder retrofitBuilder = dataSource.newBuilder();
        retrofitBuilder.baseUrl(baseUrl);
        // A new builder and client are made on every call. Reuse comes only from registering the
        // result as a single.
        return retrofitBuilder.build().create(cls);
    }
}
