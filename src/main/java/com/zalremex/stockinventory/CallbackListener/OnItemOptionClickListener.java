/*
 * A single callback that carries only an item position.
 */
package com.zalremex.stockinventory.CallbackListener;

public interface OnItemOptionClickListener {
    void onItemOptionClick(int position);
}
