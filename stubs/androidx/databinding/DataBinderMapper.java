// Stand-in for androidx.databinding's runtime (databinding-runtime is not on Maven Central): DataBinderMapper.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout resource id to the binding class generated for it. Each module of the app has one
 * (its DataBinderMapperImpl); they are joined by {@link MergedDataBinderMapper}.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout (several root views), or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag of the form "layout/<name>_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);

    /** Other mappers this one relies on; they are asked too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
