/*
 * Single-method callback whose BackScreen takes no arguments and returns nothing.
 */
package com.zalremex.stockinventory.Utility;

public interface adBackScreenListener {
    public void BackScreen();
}
