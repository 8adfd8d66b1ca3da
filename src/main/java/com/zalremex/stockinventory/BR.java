package com.zalremex.stockinventory;

/**
 * Ids of the binding variables, as used by setVariable and notifyPropertyChanged. 0 stands for
 * every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int arrayList = 1;

  public static final int data = 2;

  public static final int model = 3;

  public static final int rowModel = 4;
}
