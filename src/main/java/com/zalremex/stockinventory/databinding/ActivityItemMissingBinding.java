/*
 * Declares the typed view holder for the activity_item_missing layout. The static inflate and bind
 * factories hand the layout id to ViewDataBinding, which builds a concrete subclass whose
 * constructor stores the mapped views in the final fields. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take the
 * component as Object.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.R;

/**
 * Binding for layout activity_item_missing: the missing-items list, the take-stock button and the
 * included toolbar and no_data layouts.
 */
public abstract class ActivityItemMissingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTakeStock;

  @NonNull
  public final NoDataBinding nodata;

  @NonNull
  public final RecyclerView rvItemMissing;

  @NonNull
  public final ToolbarBinding toolbarItemMissing;

  /**
   * The concrete subclass calls this with the views it found in the inflated layout.
   * _localFieldCount tells the base class how many observable local fields it will track.
   */
  protected ActivityItemMissingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTakeStock, NoDataBinding nodata, RecyclerView rvItemMissing,
      ToolbarBinding toolbarItemMissing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTakeStock = llTakeStock;
    this.nodata = nodata;
    this.rvItemMissing = rvItemMissing;
    this.toolbarItemMissing = toolbarItemMissing;
  }

  @NonNull
  public static ActivityItemMissingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityItemMissingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // view is not added to it.
    return ViewDataBinding.<ActivityItemMissingBinding>inflateInternal(inflater, R.layout.activity_item_missing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemMissingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemMissingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and without parent layout params.
    return ViewDataBinding.<ActivityItemMissingBinding>inflateInternal(inflater, R.layout.activity_item_missing, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_item_missing rather than inflating a new one.
   */
  public static ActivityItemMissingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemMissingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the result is cast to this type.
    return (ActivityItemMissingBinding)bind(component, view, R.layout.activity_item_missing);
  }
}
