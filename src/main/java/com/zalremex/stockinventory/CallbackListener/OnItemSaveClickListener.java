/*
 * A single callback that carries one description string.
 */
package com.zalremex.stockinventory.CallbackListener;

public interface OnItemSaveClickListener {
  void onItemSave(String description);
}
