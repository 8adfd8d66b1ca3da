/*
 * Declares the typed views of the batch-scan bottom sheet and the static methods that create or
 * attach its binding. The overloads without a component argument fill in DataBindingUtil's default
 * component and call the matching overload. That overload passes the component as an Object, with
 * R.layout.bottom_sheet_batch_scan, to inflateInternal or bind. The concrete binding then calls
 * the protected constructor, which sets the three final view fields once for the binding's life.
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

import com.zalremex.stockinventory.R;

/**
 * Binding for layout bottom_sheet_batch_scan: the batch-scan result list with its back and done
 * buttons.
 */
public abstract class BottomSheetBatchScanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final RecyclerView rvBatchScanItem;

  protected BottomSheetBatchScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivDone, RecyclerView rvBatchScanItem) {
    // _localFieldCount is the number of observed local fields the concrete binding reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.rvBatchScanItem = rvBatchScanItem;
  }

  @NonNull
  public static BottomSheetBatchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static BottomSheetBatchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BottomSheetBatchScanBinding>inflateInternal(inflater, R.layout.bottom_sheet_batch_scan, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBatchScanBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the view is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBatchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBatchScanBinding>inflateInternal(inflater, R.layout.bottom_sheet_batch_scan, null, false, component);
  }

  public static BottomSheetBatchScanBinding bind(@NonNull View view) {
    // Unlike inflate, bind wraps a view that already exists instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBatchScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from bottom_sheet_batch_scan.
    return (BottomSheetBatchScanBinding)bind(component, view, R.layout.bottom_sheet_batch_scan);
  }
}
