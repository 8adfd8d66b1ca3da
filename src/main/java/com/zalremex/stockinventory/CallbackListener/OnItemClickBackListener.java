/*
 * Row callbacks: a view id or a view, each with the row position.
 */
package com.zalremex.stockinventory.CallbackListener;

import android.view.View;

public interface OnItemClickBackListener {
  void onItemClicked(int viewId, int position);

  void onItemLongClicked(View view, int position);
}
