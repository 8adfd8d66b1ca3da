/*
 * Two callbacks: one with no arguments, one taking a symbol string.
 */
package com.zalremex.stockinventory.CallbackListener;

public interface OnCurrencyClickListener {
  void onSaveCurrency();

  void onGetCurrency(String symbol);
}
