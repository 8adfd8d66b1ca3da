/*
 * Callback for a two-button dialog; onOk carries ad availability.
 */
package com.zalremex.stockinventory.Utility;

public interface AdsTwoButtonDialogListener {

    void onOk(boolean isAdAvailable);

    void onCancel();

}
