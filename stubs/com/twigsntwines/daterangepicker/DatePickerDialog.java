// Stand-in for the date-range picker library's com.twigsntwines.daterangepicker.DatePickerDialog
// (not served by any registry here): a small working replacement, views built in code.
package com.twigsntwines.daterangepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A dialog where a start and an end date are picked (two DatePickers, tagged "from" and "to").
 * OK hands the range to the listener: "from" at the start of its day, "to" at the end of its
 * day; if the end was picked before the start, the two are swapped. Cancel hands back nothing.
 * The listener may be set after show(): it is read when OK is pressed.
 */
public class DatePickerDialog extends DialogFragment {
    public static final String TAG_FROM = "from";
    public static final String TAG_TO = "to";

    private OnDateRangePickedListener listener;
    private DatePicker fromPicker;
    private DatePicker toPicker;

    public interface OnDateRangePickedListener {
        void OnDateRangePicked(Calendar fromDate, Calendar toDate);
    }

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance() {
        return new DatePickerDialog();
    }

    public void setOnDateRangePickedListener(OnDateRangePickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad / 2, pad, 0);

        Calendar today = Calendar.getInstance();
        fromPicker = newPicker(context, TAG_FROM, today);
        toPicker = newPicker(context, TAG_TO, today);
        if (savedInstanceState != null) {
            restore(fromPicker, savedInstanceState.getLong(TAG_FROM, today.getTimeInMillis()));
            restore(toPicker, savedInstanceState.getLong(TAG_TO, today.getTimeInMillis()));
        }

        column.addView(label(context, "From"));
        column.addView(fromPicker);
        column.addView(label(context, "To"));
        column.addView(toPicker);

        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);

        return new AlertDialog.Builder(context)
                .setTitle("Select date range")
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, (d, which) -> deliver())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fromPicker != null && toPicker != null) {
            outState.putLong(TAG_FROM, startOfDay(fromPicker).getTimeInMillis());
            outState.putLong(TAG_TO, startOfDay(toPicker).getTimeInMillis());
        }
    }

    private void deliver() {
        Calendar from = startOfDay(fromPicker);
        Calendar to = startOfDay(toPicker);
        if (to.before(from)) {
            Calendar t = from;
            from = to;
            to = t;
        }
        to.set(Calendar.HOUR_OF_DAY, 23);
        to.set(Calendar.MINUTE, 59);
        to.set(Calendar.SECOND, 59);
        to.set(Calendar.MILLISECOND, 999);
        if (listener != null) {
            listener.OnDateRangePicked(from, to);
        }
    }

    private static DatePicker newPicker(Context context, String tag, Calendar date) {
        // Widget.DatePicker is the spinner style: compact enough for two pickers in one dialog.
        DatePicker picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        picker.setTag(tag);
        picker.setCalendarViewShown(false);
        picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        picker.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return picker;
    }

    private static void restore(DatePicker picker, long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        return tv;
    }

    private static Calendar startOfDay(DatePicker picker) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
