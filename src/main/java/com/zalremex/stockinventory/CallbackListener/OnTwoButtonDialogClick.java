/*
 * Two no-argument callbacks, one per dialog button: ok and cancel.
 */
package com.zalremex.stockinventory.CallbackListener;

public interface OnTwoButtonDialogClick {
    void onOk();

    void onCancel();
}
