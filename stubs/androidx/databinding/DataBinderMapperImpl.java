// Stand-in for androidx.databinding's runtime (databinding-runtime is not on Maven Central): the app-level
// DataBinderMapperImpl that the data-binding compiler would generate, joining the app's module mappers.
package androidx.databinding;

/**
 * The mapper {@link DataBindingUtil} asks. It joins the module mappers of the app; each brings in
 * the mappers its collectDependencies() names (com.v9.app's brings com.n8.sbk's, com.selvenia.v9's
 * brings com.dramenia.sbk.mg's, and all bring the base adapters mapper).
 *
 * <p>The module mappers are named here rather than referenced, because the build compiles the app
 * folder by folder: a name whose class is not in the build yet is left out, and the rest still work.
 * Adding a module is one line in {@link #MODULE_MAPPERS}.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    static final String[] MODULE_MAPPERS = {
            "com.n8.sbk.DataBinderMapperImpl",
            "com.v9.app.DataBinderMapperImpl",
            "com.selvenia.v9.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : MODULE_MAPPERS) {
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException notInBuild) {
                continue;
            }
            try {
                addMapper((DataBinderMapper) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + name, e);
            }
        }
    }
}
