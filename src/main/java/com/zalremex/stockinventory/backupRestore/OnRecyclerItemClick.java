/*
 * Click callback that receives a position and an integer id.
 */
package com.zalremex.stockinventory.backupRestore;

public interface OnRecyclerItemClick {
    void onClick(int pos, int id);
}
