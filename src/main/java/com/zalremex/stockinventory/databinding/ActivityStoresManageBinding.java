/*
 * Exposes the views of the activity_stores_manage layout: ad and shimmer frames, a search row with
 * an edit field and a close icon, a RecyclerView of stores, a floating action button and an
 * included toolbar. The toolbar field is itself a ToolbarBinding rather than a view, so the
 * toolbar's own views are reached through it. Instances come from inflate or bind. Both hand off
 * to the ViewDataBinding base and end in the subclass constructor with every field already
 * resolved.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalremex.stockinventory.R;

public abstract class ActivityStoresManageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabStore;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvStores;

  /**
   * Binding of the included toolbar layout. The subclass registers it as a contained binding, so
   * invalidation and pending-binding checks reach it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityStoresManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, EditText etSearch, FloatingActionButton fabStore,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, AppCompatImageView imgClose,
      LinearLayout llSearch, RecyclerView rvStores, ToolbarBinding toolbar) {
    // The subclass passes 1 here: one observed slot, local field 0, for the included toolbar
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.etSearch = etSearch;
    this.fabStore = fabStore;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.imgClose = imgClose;
    this.llSearch = llSearch;
    this.rvStores = rvStores;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStoresManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. With attachToRoot true the inflated tree is added to root; with false,
    // root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoresManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStoresManageBinding)ViewDataBinding.<ActivityStoresManageBinding>inflateInternal(inflater, R.layout.activity_stores_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoresManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoresManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that the caller must attach.
    return (ActivityStoresManageBinding)ViewDataBinding.<ActivityStoresManageBinding>inflateInternal(inflater, R.layout.activity_stores_manage, null, false, component);
  }

  public static ActivityStoresManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoresManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view already inflated from activity_stores_manage instead of
    // creating a new tree.
    return (ActivityStoresManageBinding)bind(component, view, R.layout.activity_stores_manage);
  }
}
