/*
 * Holds typed references to the views of activity_generated_reports: three FrameLayouts, a
 * ProgressBar, a RecyclerView, and two nested bindings, nodata and toolbar, for included layouts.
 * This abstract class only stores the references. Building them and wiring the nested bindings is
 * left to a subclass, which is reached through the inflate and bind factories. The non-deprecated
 * factories supply DataBindingUtil's default component and call the deprecated overloads that take
 * a component explicitly.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.R;

public abstract class ActivityGeneratedReportsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  /**
   * This is a binding of its own, not a View. Its views are reached through it, and it keeps its
   * own pending state.
   */
  @NonNull
  public final NoDataBinding nodata;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGeneratedReports;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters are in name order, not layout order. A subclass must pass each view in its matching
   * position, because the three FrameLayouts share a type and a swap among them would still
   * compile.
   */
  protected ActivityGeneratedReportsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerView, FrameLayout frmMainBannerView,
      FrameLayout frmShimmer, NoDataBinding nodata, ProgressBar progressBar,
      RecyclerView rvGeneratedReports, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.nodata = nodata;
    this.progressBar = progressBar;
    this.rvGeneratedReports = rvGeneratedReports;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGeneratedReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates. With attachToRoot true, LayoutInflater adds
    // the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneratedReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end in inflateInternal with R.layout.activity_generated_reports.
    return ViewDataBinding.<ActivityGeneratedReportsBinding>inflateInternal(inflater, R.layout.activity_generated_reports, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeneratedReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneratedReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here root is null and attachToRoot is false, so the result is a detached tree.
    return ViewDataBinding.<ActivityGeneratedReportsBinding>inflateInternal(inflater, R.layout.activity_generated_reports, null, false, component);
  }

  public static ActivityGeneratedReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneratedReportsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a tree already inflated from this layout rather than inflating anew. The cast
    // narrows the general binding returned by the base bind.
    return (ActivityGeneratedReportsBinding)bind(component, view, R.layout.activity_generated_reports);
  }
}
