/*
 * Declares the typed view fields of the item history screen and the static ways to create or
 * attach its binding. inflate builds R.layout.activity_item_history through
 * ViewDataBinding.inflateInternal, and bind attaches to a root that is already inflated. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package com.zalremex.stockinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.R;

public abstract class ActivityItemHistoryBinding extends ViewDataBinding {
  /**
   * nodata and toolbar hold the bindings of the included layouts, not plain views.
   */
  @NonNull
  public final NoDataBinding nodata;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItemHistory;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtDuePending;

  @NonNull
  public final TextView txtInvoiced;

  @NonNull
  public final TextView txtPaid;

  /**
   * The implementation passes slots 2, 7, 6, 1, 5, 3 and 4 in this order. Reordering these
   * parameters without changing its casts would assign views to the wrong fields.
   */
  protected ActivityItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataBinding nodata, ProgressBar progressBar, RecyclerView rvItemHistory,
      ToolbarBinding toolbar, TextView txtDuePending, TextView txtInvoiced, TextView txtPaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodata = nodata;
    this.progressBar = progressBar;
    this.rvItemHistory = rvItemHistory;
    this.toolbar = toolbar;
    this.txtDuePending = txtDuePending;
    this.txtInvoiced = txtInvoiced;
    this.txtPaid = txtPaid;
  }

  @NonNull
  public static ActivityItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemHistoryBinding>inflateInternal(inflater, R.layout.activity_item_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated unattached and the root's layout parameters
    // from the XML are not applied.
    return ViewDataBinding.<ActivityItemHistoryBinding>inflateInternal(inflater, R.layout.activity_item_history, null, false, component);
  }

  public static ActivityItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the implementation class that matches the view's root.
    return (ActivityItemHistoryBinding)bind(component, view, R.layout.activity_item_history);
  }
}
