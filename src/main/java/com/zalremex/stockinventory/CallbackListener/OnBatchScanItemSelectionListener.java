/*
 * Receives the batch-scan sheet's selected object, or a cancel on back.
 */
package com.zalremex.stockinventory.CallbackListener;

public interface OnBatchScanItemSelectionListener {
    void onItemSelect(Object mObject);
    void onItemCancel();
}
