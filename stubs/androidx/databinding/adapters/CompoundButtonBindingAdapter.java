// Stand-in for the data binding runtime library (androidx.databinding:databinding-adapters), which no
// registry here serves. Same behaviour as the library's CompoundButtonBindingAdapter.setChecked.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** android:checked; only a real change reaches the view (and its change listener). */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
