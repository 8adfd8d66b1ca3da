/*
 * A single callback that carries a position plus an ImageView.
 */
package com.zalremex.stockinventory.CallbackListener;

import android.widget.ImageView;

public interface onPopupClick {

    void setonPopupClick(int position, ImageView view);

}
