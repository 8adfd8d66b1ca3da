/*
 * Holds the typed views of the store-picker bottom sheet and the static methods that inflate or
 * bind layout bottom_sheet_stores. The views are back and done icons, a store list and a title.
 * The overloads without a component argument fill in DataBindingUtil's default component and call
 * the matching overload, which passes it as an Object to inflateInternal or bind. The concrete
 * binding's constructor then sets the four final fields exactly once.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.zalremex.stockinventory.R;

public abstract class BottomSheetStoresBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final RecyclerView rvSelectStore;

  @NonNull
  public final MaterialTextView txtTitle;

  protected BottomSheetStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivDone, RecyclerView rvSelectStore,
      MaterialTextView txtTitle) {
    // _localFieldCount is the number of observed local fields the concrete binding reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.rvSelectStore = rvSelectStore;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static BottomSheetStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<BottomSheetStoresBinding>inflateInternal(inflater, R.layout.bottom_sheet_stores, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetStoresBinding>inflateInternal(inflater, R.layout.bottom_sheet_stores, null, false, component);
  }

  public static BottomSheetStoresBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetStoresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from bottom_sheet_stores.
    return (BottomSheetStoresBinding)bind(component, view, R.layout.bottom_sheet_stores);
  }
}
