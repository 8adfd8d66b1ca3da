/*
 * Shows the platform DatePickerDialog and reports the chosen date to a DatePickerClickListener as
 * epoch milliseconds. The dialog opens on the date given to the constructor, or on today when that
 * value is 0. onDateSet fills a fresh Calendar, so only year, month and day come from the picker.
 */
package com.zalremex.stockinventory.CustomClass;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalremex.stockinventory.CallbackListener.DatePickerClickListener;

import java.util.Calendar;

public class DatePickerDialogFragment extends AppCompatDialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String TAG = "DatePickerFragment";

    private final DatePickerClickListener listener;
    private final long dateMillisSecond;

    public DatePickerDialogFragment(long dateMillis, DatePickerClickListener datePickerClickListener) {
        this.listener = datePickerClickListener;
        this.dateMillisSecond = dateMillis;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        // 0 stands for no date, so the current date is shown.
        if (dateMillisSecond != 0) {
            c.setTimeInMillis(dateMillisSecond);
        }
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (March is 2), which is what DatePickerDialog expects;
        // onDateSet gets it back in the same form.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, final int year, final int month, final int day) {
        // Hours, minutes, seconds and milliseconds stay at the current moment rather than
        // midnight.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        listener.onDateTimePickerListener(c.getTimeInMillis());
    }
}
