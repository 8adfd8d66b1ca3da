/*
 * Gives typed access to the activity_stores_selection views: ad and shimmer frames, a RecyclerView
 * of stores, and two included layouts, toolbar and nodata, each held as its own binding. The
 * inflate and bind overloads route through the ViewDataBinding base, which builds the subclass and
 * resolves every field before the constructor stores it.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.R;

public abstract class ActivityStoresSelectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  /**
   * Binding of the included no_data layout. Its views are reached through it, not directly from
   * this class.
   */
  @NonNull
  public final NoDataBinding nodata;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityStoresSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerView, FrameLayout frmMainBannerView,
      FrameLayout frmShimmer, NoDataBinding nodata, RecyclerView rvStores,
      ToolbarBinding toolbar) {
    // The subclass passes 2 here, one observed slot per included binding: 0 for toolbar and 1 for
    // nodata.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.nodata = nodata;
    this.rvStores = rvStores;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStoresSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot act as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoresSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStoresSelectionBinding)ViewDataBinding.<ActivityStoresSelectionBinding>inflateInternal(inflater, R.layout.activity_stores_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoresSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoresSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root that the caller must attach.
    return (ActivityStoresSelectionBinding)ViewDataBinding.<ActivityStoresSelectionBinding>inflateInternal(inflater, R.layout.activity_stores_selection, null, false, component);
  }

  public static ActivityStoresSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoresSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_stores_selection.
    return (ActivityStoresSelectionBinding)bind(component, view, R.layout.activity_stores_selection);
  }
}
