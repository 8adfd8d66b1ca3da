/*
 * Callback that receives the picked date as epoch milliseconds, from DatePickerDialogFragment.
 */
package com.zalremex.stockinventory.CallbackListener;

public interface DatePickerClickListener {
  void onDateTimePickerListener(long milliSeconds);
}
