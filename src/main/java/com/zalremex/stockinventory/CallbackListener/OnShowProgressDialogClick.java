/*
 * A single callback with no arguments and no data.
 */
package com.zalremex.stockinventory.CallbackListener;

public interface OnShowProgressDialogClick {

    void onShow();

}
