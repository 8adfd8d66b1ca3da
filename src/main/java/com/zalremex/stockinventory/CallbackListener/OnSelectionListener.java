/*
 * A single callback with an untyped object the receiver must cast.
 */
package com.zalremex.stockinventory.CallbackListener;

public interface OnSelectionListener {
    public void onItemSelect(Object mObject);
}
