/*
 * Walks every layout resource, keeps the ones the generated binding mapper maps under the tag
 * layout/<name>_0, inflates each through DataBindingUtil and checks two things: the binding class
 * is the matching BindingImpl, and its view fields hold the views they are named after. Failures
 * from every layout go into one list instead of stopping the run, so the single assertion at the
 * end reports them all, one per line.
 */
package com.zalremex.stockinventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every layout the app's binding mapper knows inflates into its BindingImpl with all its views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithItsViews() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // Layout ids are static int fields of R.layout, so getInt(null) reads each one without
            // an instance.
            int layoutId = field.getInt(null);
            // A layout counts only when the mapper returns this very id for its tag; for list_item
            // the tag is layout/list_item_0, and any other result skips it.
            if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) {
                continue;
            }
            mapped++;
            // camel turns list_item into ListItem, giving
            // com.zalremex.stockinventory.databinding.ListItemBindingImpl.
            String expected = "com.zalremex.stockinventory.databinding." + camel(name) + "BindingImpl";
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                if (binding == null || !binding.getClass().getName().equals(expected)) {
                    failures.add(name + ": got " + (binding == null ? null : binding.getClass().getName()));
                    continue;
                }
                checkViews(name, binding, failures);
                binding.executePendingBindings();
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        // The number of mapped layouts is pinned, so adding a layout to the mapper or dropping one
        // fails here until this count changes with it.
        assertEquals(88, mapped);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * The binding's public final View fields hold the views with the ids they are named after, and
     * so do those of its included bindings.
     */
    private static void checkViews(String path, ViewDataBinding binding, List<String> failures)
            throws IllegalAccessException {
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isFinal(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            boolean isView = View.class.isAssignableFrom(field.getType());
            boolean isInclude = ViewDataBinding.class.isAssignableFrom(field.getType());
            if (!isView && !isInclude) {
                continue;
            }
            Object value = field.get(binding);
            if (value == null) {
                failures.add(path + "." + field.getName() + " is null");
                continue;
            }
            View view = isView ? (View) value : ((ViewDataBinding) value).getRoot();
            // NO_ID gives an empty name, which fails the comparison below for any field but the
            // root.
            String idName = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            // The root's id is the including <include>'s, checked there (ToolbarBinding's root is toolbar1).
            if (view != binding.getRoot() && !idName.replace("_", "").equalsIgnoreCase(field.getName())) {
                // Underscores are dropped and case ignored, so the id item_name matches a field
                // named itemName.
                failures.add(path + "." + field.getName() + " holds the view with id '" + idName + "'");
            }
            if (isInclude) {
                // Included bindings get the same checks under the path name.field, so a message
                // shows which include the view sits in.
                checkViews(path + "." + field.getName(), (ViewDataBinding) value, failures);
            }
        }
    }

    private static String camel(String layoutName) {
        StringBuilder out = new StringBuilder();
        for (String part : layoutName.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
