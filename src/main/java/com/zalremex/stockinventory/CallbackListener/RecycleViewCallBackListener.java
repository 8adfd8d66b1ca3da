/*
 * Click callback with view id and position, used by UserListAdapter.
 */
package com.zalremex.stockinventory.CallbackListener;

public interface RecycleViewCallBackListener {
    void onItemClicked(int viewId, int position);
}
