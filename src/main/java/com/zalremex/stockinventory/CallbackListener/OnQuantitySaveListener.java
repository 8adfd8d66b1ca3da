/*
 * Callbacks for a quantity and price pair as doubles, or a cancel.
 */
package com.zalremex.stockinventory.CallbackListener;

public interface OnQuantitySaveListener {
    public void onItemQuantity(double qty, double price);

    void onItemCancel();
}
