/*
 * Callback through which an implementer receives one string id.
 */
package com.zalremex.stockinventory.reports;

public interface OnItemIdListener {
    void onItemSaveId(String Id);
}
