// Stand-in for the data binding runtime library (androidx.databinding:databinding-adapters), which no
// registry here serves. Same behaviour as the library's Converters.convertColorToColorStateList.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {
    /** Turns a colour int into a single-colour ColorStateList (for tint attributes). */
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
