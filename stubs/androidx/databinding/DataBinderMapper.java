// Stand-in for the data binding runtime library (androidx.databinding:databinding-runtime), which no
// registry here serves. Same contract as the library's DataBinderMapper.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id (and the root view's "layout/NAME_0" tag) to the binding class of one module.
 * DataBindingUtil asks the app-level androidx.databinding.DataBinderMapperImpl, which merges the
 * app's mapper and the mappers it depends on.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root tag such as "layout/activity_main_0", or 0 if not known here. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null if not known here. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. */
    @NonNull
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
