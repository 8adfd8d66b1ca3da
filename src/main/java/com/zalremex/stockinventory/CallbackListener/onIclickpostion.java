/*
 * A single callback that carries one int position.
 */
package com.zalremex.stockinventory.CallbackListener;

public interface onIclickpostion {

    void onIclickLisner(int position);
}
